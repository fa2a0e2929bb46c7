package com.nordeRio.knxnetIp.addresses;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BGroupAddress is a raw 16-bit KNX group address with the style of its text form:
 * three-level "M/Mi/S" (5/3/8 bits), two-level "M/S" (5/11) or free "N" (16). Address 0 is reserved.
 */
@NiagaraType
@NiagaraProperty(name="style", type="BKnxAddressStyleEnum", defaultValue="BKnxAddressStyleEnum.DEFAULT", flags=0)
public final class BGroupAddress
    extends BKnxAddress
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "style"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code style} property.
   * @see #getStyle
   * @see #setStyle
   */
  public static final Property style = newProperty(0, BKnxAddressStyleEnum.DEFAULT, null);

  public BKnxAddressStyleEnum getStyle() { return (BKnxAddressStyleEnum)get(style); }

  public void setStyle(BKnxAddressStyleEnum v) { set(style, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BGroupAddress.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BGroupAddress() {}

  public BGroupAddress(BKnxAddressStyleEnum style) { setStyle(style); }

  public BGroupAddress(int raw, BKnxAddressStyleEnum style)
  {
    setAddress(raw);
    setStyle(style);
  }

  public static BGroupAddress make(int raw, BKnxAddressStyleEnum style) { return new BGroupAddress(raw, style); }

  public boolean isZero() { return getAddress() == 0; }

  @Override
  public BKnxAddressStyle getAddressStyle() { return BKnxAddressStyle.make(getStyle()); }
}
