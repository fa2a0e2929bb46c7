package com.nordeRio.knxnetIp.knxDataDefs;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BEnumDef is a named KNX enumeration; its BEnumValueDef children are the values.
 */
@NiagaraType
@NiagaraProperty(name="enumId", type="String", defaultValue="KnxStrings.EMPTY_STRING")
@NiagaraProperty(name="enumName", type="String", defaultValue="KnxStrings.EMPTY_STRING")
public final class BEnumDef
    extends BKnxImportableComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.nordeRio.knxnetIp.knxDataDefs.BEnumDef(3205462637)1.0$ @*/

  ////////////////////////////////////////////////////////////////
  // Property "enumId"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code enumId} property.
   * @see #getEnumId
   * @see #setEnumId
   */
  public static final Property enumId = newProperty(0, "", null);

  public String getEnumId() { return getString(enumId); }

  public void setEnumId(String v) { setString(enumId, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "enumName"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code enumName} property.
   * @see #getEnumName
   * @see #setEnumName
   */
  public static final Property enumName = newProperty(0, "", null);

  public String getEnumName() { return getString(enumName); }

  public void setEnumName(String v) { setString(enumName, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumDef.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BEnumDef() {}
}
