package com.nordeRio.knxnetIp.job;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BHpai is a KNXnet/IP host protocol address information: an IP address and a UDP port ("" and -1 when unset).
 */
@NiagaraType
@NiagaraProperty(name="ipAddress", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=Flags.READONLY)
@NiagaraProperty(name="port", type="int", defaultValue="-1", flags=Flags.READONLY)
public final class BHpai
    extends BStruct
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "ipAddress"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code ipAddress} property.
   * @see #getIpAddress
   * @see #setIpAddress
   */
  public static final Property ipAddress = newProperty(Flags.READONLY, "", null);

  public String getIpAddress() { return getString(ipAddress); }

  public void setIpAddress(String v) { setString(ipAddress, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "port"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code port} property.
   * @see #getPort
   * @see #setPort
   */
  public static final Property port = newProperty(Flags.READONLY, -1, null);

  public int getPort() { return getInt(port); }

  public void setPort(int v) { setInt(port, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHpai.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public String toString(Context cx) { return getIpAddress() + ":" + getPort(); }
}
