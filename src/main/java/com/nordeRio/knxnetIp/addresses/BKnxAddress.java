package com.nordeRio.knxnetIp.addresses;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxAddress is the base of the KNX address values: a raw 16-bit address shown in the text form of its style.
 */
@NiagaraType
@NiagaraProperty(name="address", type="int", defaultValue="0", flags=0)
public abstract class BKnxAddress
    extends BStruct
    implements IKnxAddress
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "address"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code address} property: the raw 16-bit address.
   * @see #getAddress
   * @see #setAddress
   */
  public static final Property address = newProperty(0, 0, null);

  public int getAddress() { return getInt(address); }

  public void setAddress(int v) { setInt(address, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxAddress.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /** The style that gives this address its text form. */
  public abstract BKnxAddressStyle getAddressStyle();

  /** The text form of the address, e.g. "1/2/3" or "1.1.5". */
  public String getFriendlyAddress() { return getAddressStyle().format(getAddress()); }

  /** Sets the address from its text form; throws IllegalArgumentException on bad or reserved text. */
  public void setFriendlyAddress(String text) throws Exception { setAddress(getAddressStyle().parse(text)); }

  @Override
  public String toString(Context cx) { return getFriendlyAddress(); }
}
