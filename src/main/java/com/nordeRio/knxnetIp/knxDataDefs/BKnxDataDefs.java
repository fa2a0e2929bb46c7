package com.nordeRio.knxnetIp.knxDataDefs;

import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;

import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxDataDefs holds the KNX data definitions imported from a 'knx_extra.xml' file:
 * BDefaultDef, BEnumDef and BDataValueTypeDef children, named by their (escaped) ids.
 */
@NiagaraType
@NiagaraProperty(name="xmlNameSpace", type="String", defaultValue="KnxStrings.EMPTY_STRING")
@NiagaraProperty(name="id", type="String", defaultValue="KnxStrings.EMPTY_STRING")
@NiagaraProperty(name="version", type="String", defaultValue="KnxStrings.EMPTY_STRING")
@NiagaraProperty(name="signature", type="String", defaultValue="KnxStrings.EMPTY_STRING")
public final class BKnxDataDefs
    extends BKnxImportableComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.nordeRio.knxnetIp.knxDataDefs.BKnxDataDefs(3061447226)1.0$ @*/

  ////////////////////////////////////////////////////////////////
  // Property "xmlNameSpace"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code xmlNameSpace} property.
   * @see #getXmlNameSpace
   * @see #setXmlNameSpace
   */
  public static final Property xmlNameSpace = newProperty(0, "", null);

  public String getXmlNameSpace() { return getString(xmlNameSpace); }

  public void setXmlNameSpace(String v) { setString(xmlNameSpace, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "id"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code id} property.
   * @see #getId
   * @see #setId
   */
  public static final Property id = newProperty(0, "", null);

  public String getId() { return getString(id); }

  public void setId(String v) { setString(id, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "version"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code version} property.
   * @see #getVersion
   * @see #setVersion
   */
  public static final Property version = newProperty(0, "", null);

  public String getVersion() { return getString(version); }

  public void setVersion(String v) { setString(version, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "signature"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code signature} property.
   * @see #getSignature
   * @see #setSignature
   */
  public static final Property signature = newProperty(0, "", null);

  public String getSignature() { return getString(signature); }

  public void setSignature(String v) { setString(signature, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxDataDefs.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BKnxDataDefs() {}

  /**
   * The def with the given KNX id: a top-level def (slot named SlotPath.escape(id)) or a field def nested in one;
   * null when unknown.
   */
  public BDataValueTypeDef getDataValueTypeDef(String dataValueTypeId)
  {
    if (dataValueTypeId == null || dataValueTypeId.equals("")) return null;
    return find(this, SlotPath.escape(dataValueTypeId));
  }

  private static BDataValueTypeDef find(BComponent parent, String slotName)
  {
    BValue v = parent.get(slotName);
    if (v instanceof BDataValueTypeDef) return (BDataValueTypeDef)v;
    for (BDataValueTypeDef def : parent.getChildren(BDataValueTypeDef.class))
    {
      BDataValueTypeDef found = find(def, slotName);
      if (found != null) return found;
    }
    return null;
  }

  /** The top-level data value type defs (fields not included). */
  public BDataValueTypeDef[] getDataValueTypeDefs()
  {
    return getChildren(BDataValueTypeDef.class);
  }

  /**
   * The default subtype of a main type given as "DPT-n": the first top-level def whose id starts with "DPST-n-";
   * "" for anything else (a subtype, or a main type without defs).
   */
  public String getDefaultDatapointTypeForType(String dpt)
  {
    if (dpt == null || !dpt.startsWith("DPT-")) return "";
    String prefix = "DPST-" + dpt.substring(4) + "-";
    for (BDataValueTypeDef def : getDataValueTypeDefs())
    {
      if (def.getKNX_ID().startsWith(prefix)) return def.getKNX_ID();
    }
    return "";
  }

  /** The datapoint subtype id of the BDefaultDef for this com object size; "" when there is none. */
  public String getDefaultDatapointTypeForSize(BKnxComObjectSizeEnum size)
  {
    for (BDefaultDef def : getChildren(BDefaultDef.class))
    {
      if (def.getComObjectSize().equals(size)) return def.getDatapointSubtypeId();
    }
    return "";
  }
}
