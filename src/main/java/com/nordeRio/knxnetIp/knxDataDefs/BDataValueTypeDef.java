package com.nordeRio.knxnetIp.knxDataDefs;

import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;

import javax.baja.control.BEnumPoint;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIDataValue;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BDataValueTypeDef describes a KNX datapoint (sub)type (DPT/DPST). Its BDataValueTypeDef children are its fields,
 * whose ids start with its id; its BFacetDef and BEnumValueDef children give the facets of the points made from it.
 */
@NiagaraType
@NiagaraProperty(name="kNX_ID", type="String", defaultValue="KnxStrings.EMPTY_STRING")
@NiagaraProperty(name="dPT_Name", type="String", defaultValue="KnxStrings.EMPTY_STRING")
@NiagaraProperty(name="comObjectSize", type="BKnxComObjectSizeEnum", defaultValue="BKnxComObjectSizeEnum.DEFAULT")
@NiagaraProperty(name="mSBitOffset", type="int", defaultValue="0")
@NiagaraProperty(name="encodingFormat", type="int", defaultValue="0")
@NiagaraProperty(name="nPTA_ID", type="String", defaultValue="KnxStrings.EMPTY_STRING")
@NiagaraProperty(name="dataEncodingEnum_ID", type="int", defaultValue="0")
@NiagaraProperty(name="dateTimeField_ID", type="int", defaultValue="0")
@NiagaraProperty(name="coefficient", type="double", defaultValue="1.0")
@NiagaraProperty(name="characterSet", type="String", defaultValue="KnxStrings.EMPTY_STRING")
@NiagaraProperty(name="isDateTime", type="boolean", defaultValue="false")
@NiagaraProperty(name="variableLength", type="boolean", defaultValue="false")
@NiagaraProperty(name="nullTerminated", type="boolean", defaultValue="false")
public final class BDataValueTypeDef
    extends BKnxImportableComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.nordeRio.knxnetIp.knxDataDefs.BDataValueTypeDef(1493934920)1.0$ @*/

  ////////////////////////////////////////////////////////////////
  // Property "kNX_ID"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code kNX_ID} property.
   * @see #getKNX_ID
   * @see #setKNX_ID
   */
  public static final Property kNX_ID = newProperty(0, "", null);

  public String getKNX_ID() { return getString(kNX_ID); }

  public void setKNX_ID(String v) { setString(kNX_ID, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "dPT_Name"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code dPT_Name} property.
   * @see #getDPT_Name
   * @see #setDPT_Name
   */
  public static final Property dPT_Name = newProperty(0, "", null);

  public String getDPT_Name() { return getString(dPT_Name); }

  public void setDPT_Name(String v) { setString(dPT_Name, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "comObjectSize"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code comObjectSize} property.
   * @see #getComObjectSize
   * @see #setComObjectSize
   */
  public static final Property comObjectSize = newProperty(0, BKnxComObjectSizeEnum.DEFAULT, null);

  public BKnxComObjectSizeEnum getComObjectSize() { return (BKnxComObjectSizeEnum)get(comObjectSize); }

  public void setComObjectSize(BKnxComObjectSizeEnum v) { set(comObjectSize, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "mSBitOffset"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code mSBitOffset} property.
   * @see #getMSBitOffset
   * @see #setMSBitOffset
   */
  public static final Property mSBitOffset = newProperty(0, 0, null);

  public int getMSBitOffset() { return getInt(mSBitOffset); }

  public void setMSBitOffset(int v) { setInt(mSBitOffset, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "encodingFormat"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code encodingFormat} property.
   * @see #getEncodingFormat
   * @see #setEncodingFormat
   */
  public static final Property encodingFormat = newProperty(0, 0, null);

  public int getEncodingFormat() { return getInt(encodingFormat); }

  public void setEncodingFormat(int v) { setInt(encodingFormat, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "nPTA_ID"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code nPTA_ID} property.
   * @see #getNPTA_ID
   * @see #setNPTA_ID
   */
  public static final Property nPTA_ID = newProperty(0, "", null);

  public String getNPTA_ID() { return getString(nPTA_ID); }

  public void setNPTA_ID(String v) { setString(nPTA_ID, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "dataEncodingEnum_ID"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code dataEncodingEnum_ID} property.
   * @see #getDataEncodingEnum_ID
   * @see #setDataEncodingEnum_ID
   */
  public static final Property dataEncodingEnum_ID = newProperty(0, 0, null);

  public int getDataEncodingEnum_ID() { return getInt(dataEncodingEnum_ID); }

  public void setDataEncodingEnum_ID(int v) { setInt(dataEncodingEnum_ID, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "dateTimeField_ID"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code dateTimeField_ID} property.
   * @see #getDateTimeField_ID
   * @see #setDateTimeField_ID
   */
  public static final Property dateTimeField_ID = newProperty(0, 0, null);

  public int getDateTimeField_ID() { return getInt(dateTimeField_ID); }

  public void setDateTimeField_ID(int v) { setInt(dateTimeField_ID, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "coefficient"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code coefficient} property.
   * @see #getCoefficient
   * @see #setCoefficient
   */
  public static final Property coefficient = newProperty(0, 1.0, null);

  public double getCoefficient() { return getDouble(coefficient); }

  public void setCoefficient(double v) { setDouble(coefficient, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "characterSet"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code characterSet} property.
   * @see #getCharacterSet
   * @see #setCharacterSet
   */
  public static final Property characterSet = newProperty(0, "", null);

  public String getCharacterSet() { return getString(characterSet); }

  public void setCharacterSet(String v) { setString(characterSet, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "isDateTime"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code isDateTime} property.
   * @see #getIsDateTime
   * @see #setIsDateTime
   */
  public static final Property isDateTime = newProperty(0, false, null);

  public boolean getIsDateTime() { return getBoolean(isDateTime); }

  public void setIsDateTime(boolean v) { setBoolean(isDateTime, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "variableLength"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code variableLength} property.
   * @see #getVariableLength
   * @see #setVariableLength
   */
  public static final Property variableLength = newProperty(0, false, null);

  public boolean getVariableLength() { return getBoolean(variableLength); }

  public void setVariableLength(boolean v) { setBoolean(variableLength, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "nullTerminated"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code nullTerminated} property.
   * @see #getNullTerminated
   * @see #setNullTerminated
   */
  public static final Property nullTerminated = newProperty(0, false, null);

  public boolean getNullTerminated() { return getBoolean(nullTerminated); }

  public void setNullTerminated(boolean v) { setBoolean(nullTerminated, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDataValueTypeDef.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BDataValueTypeDef() {}

  /** A field is a def nested in another def. */
  public boolean isAField()
  {
    // Only the direct parent counts, so a def under any other component is top-level even if a def
    // sits further up.
    return getParent() instanceof BDataValueTypeDef;
  }

  /** The field defs of this def (never null). */
  public BDataValueTypeDef[] getDataValueTypeFieldDefs()
  {
    // Only direct children are returned, not fields of fields. The array is empty when there are
    // none.
    return getChildren(BDataValueTypeDef.class);
  }

  /** A composite def has more than one field. */
  public boolean isCompositeDataValueType()
  {
    // Zero or one field is not composite. A top-level def with exactly one field takes that
    // field's facets in getDefinedFacets instead.
    return getDataValueTypeFieldDefs().length > 1;
  }

  /**
   * The facets of a control point made from this def.
   * Each BFacetDef child gives one facet, facetName = value, the value text decoded by facetType:
   * "b" BBoolean, "i" BInteger, "d" BDouble, anything else ("s") BString.
   * For enum points (BEnumPoint, BEnumWritable) the BEnumValueDef children give the "range" facet (ordinal, tag).
   * A top-level def with a single field starts from its field's facets; its own facets win.
   */
  public BFacets getDefinedFacets(BComponent controlPoint)
  {
    BFacets facets = BFacets.NULL;
    BDataValueTypeDef[] fields = getDataValueTypeFieldDefs();
    // Only a top-level def inherits from a lone field. A field with one sub-field, and a def with
    // several fields, start from no facets.
    if (!isAField() && fields.length == 1)
    {
      // The field gets the same control point, so an enum range defined on the field also reaches
      // this def's point.
      facets = fields[0].getDefinedFacets(controlPoint);
    }
    for (BFacetDef facetDef : getChildren(BFacetDef.class))
    {
      // Each merge replaces facets of the same name, so this def's facets override the field's,
      // and of two BFacetDefs with one name the later child wins.
      facets = BFacets.make(facets, BFacets.make(facetDef.getFacetName(), facetValue(facetDef)));
    }
    BEnumValueDef[] values = getChildren(BEnumValueDef.class);
    // The range is merged last, so it replaces any "range" from a BFacetDef or from the field.
    // Non-enum points ignore BEnumValueDef children, and with none the facets are left as they
    // are.
    if ((values.length > 0) && (controlPoint instanceof BEnumPoint))
    {
      int[] ordinals = new int[values.length];
      String[] tags = new String[values.length];
      // Ordinals and tags pair up by child position.
      for (int i = 0; i < values.length; i++)
      {
        ordinals[i] = values[i].getOrdinal();
        tags[i] = values[i].getTag();
      }
      facets = BFacets.make(facets, BFacets.make(new String[] {"range"}, new BIDataValue[] {BEnumRange.make(ordinals, tags)}));
    }
    return facets;
  }

  /**
   * Turns a facet def's default-value text into a typed value.
   */
  private static BIDataValue facetValue(BFacetDef facetDef)
  {
    String type = facetDef.getFacetType();
    String value = facetDef.getDefaultValue();
    // Type codes match exactly, so "B" or "" fall through to a string. Any boolean text other than
    // "true" (in any case) gives false.
    if (type.equals("b")) return BBoolean.make(value.equalsIgnoreCase("true"));
    if (type.equals("i")) return BInteger.make(value);
    if (type.equals("d")) return BDouble.make(value);
    return BString.make(value);
  }
}
