package com.nordeRio.knxnetIp.knxDataDefs;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BFacetDef is one facet of a data value type def: its key (facetName), the kind of its value (facetType,
 * see BDataValueTypeDef.getDefinedFacets) and the value as text (defaultValue).
 */
@NiagaraType
@NiagaraProperty(name="facetName", type="String", defaultValue="KnxStrings.EMPTY_STRING")
@NiagaraProperty(name="facetType", type="String", defaultValue="KnxStrings.EMPTY_STRING")
@NiagaraProperty(name="defaultValue", type="String", defaultValue="KnxStrings.EMPTY_STRING")
public final class BFacetDef
    extends BKnxImportableComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.nordeRio.knxnetIp.knxDataDefs.BFacetDef(1375956125)1.0$ @*/

  ////////////////////////////////////////////////////////////////
  // Property "facetName"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code facetName} property.
   * @see #getFacetName
   * @see #setFacetName
   */
  public static final Property facetName = newProperty(0, "", null);

  public String getFacetName() { return getString(facetName); }

  public void setFacetName(String v) { setString(facetName, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "facetType"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code facetType} property.
   * @see #getFacetType
   * @see #setFacetType
   */
  public static final Property facetType = newProperty(0, "", null);

  public String getFacetType() { return getString(facetType); }

  public void setFacetType(String v) { setString(facetType, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "defaultValue"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code defaultValue} property.
   * @see #getDefaultValue
   * @see #setDefaultValue
   */
  public static final Property defaultValue = newProperty(0, "", null);

  public String getDefaultValue() { return getString(defaultValue); }

  public void setDefaultValue(String v) { setString(defaultValue, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFacetDef.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BFacetDef() {}
}
