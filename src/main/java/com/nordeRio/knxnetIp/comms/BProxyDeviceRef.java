package com.nordeRio.knxnetIp.comms;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BProxyDeviceRef refers to the proxy device (ordinal = its deviceId; 0 = none).
 */
@NiagaraType
@NiagaraProperty(name="proxyDeviceIdEnum", type="BDynamicEnum", defaultValue="BDynamicEnum.DEFAULT", flags=0)
public final class BProxyDeviceRef
    extends BStruct
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "proxyDeviceIdEnum"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code proxyDeviceIdEnum} property.
   * @see #getProxyDeviceIdEnum
   * @see #setProxyDeviceIdEnum
   */
  public static final Property proxyDeviceIdEnum = newProperty(0, BDynamicEnum.DEFAULT, null);

  public BDynamicEnum getProxyDeviceIdEnum() { return (BDynamicEnum)get(proxyDeviceIdEnum); }

  public void setProxyDeviceIdEnum(BDynamicEnum v) { set(proxyDeviceIdEnum, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BProxyDeviceRef.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
