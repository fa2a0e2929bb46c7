package com.nordeRio.knxnetIp.addresses;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BGroupAddresses holds the group addresses of a point: the primary one (a frozen slot, never removed)
 * plus extra ones as dynamic BGroupAddress slots.
 */
@NiagaraType
@NiagaraProperty(name="primaryGroupAddress", type="BGroupAddress", defaultValue="new BGroupAddress()", flags=0)
public final class BGroupAddresses
    extends BComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "primaryGroupAddress"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code primaryGroupAddress} property.
   * @see #getPrimaryGroupAddress
   * @see #setPrimaryGroupAddress
   */
  public static final Property primaryGroupAddress = newProperty(0, new BGroupAddress(), null);

  public BGroupAddress getPrimaryGroupAddress() { return (BGroupAddress)get(primaryGroupAddress); }

  public void setPrimaryGroupAddress(BGroupAddress v) { set(primaryGroupAddress, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BGroupAddresses.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /** The addresses as text, primary first, e.g. "1/2/3, 1/2/4". */
  @Override
  public String toString(Context cx)
  {
    StringBuilder sb = new StringBuilder();
    for (BGroupAddress ga : getChildren(BGroupAddress.class))
      sb.append(sb.length() == 0 ? "" : ", ").append(ga.getFriendlyAddress());
    return sb.toString();
  }
}
