package com.nordeRio.knxnetIp.knxDataDefs;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BEnumValueDef is one value of an enumeration (child of a BEnumDef or of a BDataValueTypeDef).
 */
@NiagaraType
@NiagaraProperty(name="ordinal", type="int", defaultValue="0")
@NiagaraProperty(name="tag", type="String", defaultValue="KnxStrings.EMPTY_STRING")
@NiagaraProperty(name="busValue", type="String", defaultValue="KnxStrings.EMPTY_STRING")
public final class BEnumValueDef
    extends BKnxImportableComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.nordeRio.knxnetIp.knxDataDefs.BEnumValueDef(2417121783)1.0$ @*/

  ////////////////////////////////////////////////////////////////
  // Property "ordinal"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code ordinal} property.
   * @see #getOrdinal
   * @see #setOrdinal
   */
  public static final Property ordinal = newProperty(0, 0, null);

  public int getOrdinal() { return getInt(ordinal); }

  public void setOrdinal(int v) { setInt(ordinal, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "tag"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code tag} property.
   * @see #getTag
   * @see #setTag
   */
  public static final Property tag = newProperty(0, "", null);

  public String getTag() { return getString(tag); }

  public void setTag(String v) { setString(tag, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "busValue"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code busValue} property.
   * @see #getBusValue
   * @see #setBusValue
   */
  public static final Property busValue = newProperty(0, "", null);

  public String getBusValue() { return getString(busValue); }

  public void setBusValue(String v) { setString(busValue, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumValueDef.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BEnumValueDef() {}
}
