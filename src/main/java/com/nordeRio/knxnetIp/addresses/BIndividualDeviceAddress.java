package com.nordeRio.knxnetIp.addresses;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BIndividualDeviceAddress is a KNX individual (device) address "A.L.D": area 4 bits, line 4 bits, device 8 bits.
 * Raw 0 means unset.
 */
@NiagaraType
public final class BIndividualDeviceAddress
    extends BKnxAddress
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BIndividualDeviceAddress.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BIndividualDeviceAddress() {}

  public BIndividualDeviceAddress(int raw) { setAddress(raw); }

  public static BIndividualDeviceAddress make(int area, int line, int device)
  {
    if ((area >> 4) != 0 || (line >> 4) != 0 || (device >> 8) != 0)
      throw new IllegalArgumentException("Bad individual address " + area + '.' + line + '.' + device);
    return new BIndividualDeviceAddress(area << 12 | line << 8 | device);
  }

  @Override
  public BKnxAddressStyle getAddressStyle() { return BKnxAddressStyle.INDIVIDUAL; }
}
