package com.nordeRio.knxnetIp.driver;

import com.nordeRio.knxnetIp.addresses.BIndividualDeviceAddress;
import com.nordeRio.knxnetIp.comms.BKnxInstallationRef;
import com.nordeRio.knxnetIp.comms.BProxyDeviceRef;

import javax.baja.driver.BDevice;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxDevice is one KNXnet/IP device of a BKnxNetwork: where it is (installation, IP address and control port),
 * its KNX individual address, how it is reached (connectionMethod ordinal 1 = through the proxy device), its MAC
 * address and friendly name, a deviceId unique in the network (the proxy-device reference uses it), and its points.
 */
@NiagaraType
@NiagaraProperty(name="knxInstallation", type="BKnxInstallationRef", defaultValue="new BKnxInstallationRef()", flags=0)
@NiagaraProperty(name="ipAddress", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=0)
@NiagaraProperty(name="controlPortNumber", type="int", defaultValue="3671", flags=0)
@NiagaraProperty(name="individualDeviceAddress", type="BIndividualDeviceAddress", defaultValue="new BIndividualDeviceAddress()", flags=0)
@NiagaraProperty(name="connectionMethod", type="BDynamicEnum", defaultValue="CONNECTION_METHOD_DEFAULT", flags=0)
@NiagaraProperty(name="proxyDevice", type="BProxyDeviceRef", defaultValue="new BProxyDeviceRef()", flags=0)
@NiagaraProperty(name="macAddress", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=0)
@NiagaraProperty(name="friendlyName", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=0)
@NiagaraProperty(name="deviceId", type="int", defaultValue="0", flags=Flags.READONLY)
@NiagaraProperty(name="points", type="BKnxPointDeviceExt", defaultValue="new BKnxPointDeviceExt()", flags=0)
public final class BKnxDevice
    extends BDevice
{
  /** Connection methods: 0 direct, 1 through a proxy device. */
  public static final BEnumRange CONNECTION_METHODS = BEnumRange.make(new int[] {0, 1}, new String[] {"direct", "proxyDevice"});
  /**
   * Ordinal 0 is direct, so a new device is reached without a proxy until connectionMethod is set
   * to ordinal 1.
   */
  public static final BDynamicEnum CONNECTION_METHOD_DEFAULT = BDynamicEnum.make(0, CONNECTION_METHODS);

  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "knxInstallation"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code knxInstallation} property.
   * @see #getKnxInstallation
   * @see #setKnxInstallation
   */
  public static final Property knxInstallation = newProperty(0, new BKnxInstallationRef(), null);

  public BKnxInstallationRef getKnxInstallation() { return (BKnxInstallationRef)get(knxInstallation); }

  public void setKnxInstallation(BKnxInstallationRef v) { set(knxInstallation, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "ipAddress"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code ipAddress} property.
   * @see #getIpAddress
   * @see #setIpAddress
   */
  public static final Property ipAddress = newProperty(0, "", null);

  public String getIpAddress() { return getString(ipAddress); }

  public void setIpAddress(String v) { setString(ipAddress, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "controlPortNumber"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code controlPortNumber} property.
   * @see #getControlPortNumber
   * @see #setControlPortNumber
   */
  public static final Property controlPortNumber = newProperty(0, 3671, null);

  /**
   * 3671 is the usual KNXnet/IP port; a device listening elsewhere needs this changed.
   */
  public int getControlPortNumber() { return getInt(controlPortNumber); }

  public void setControlPortNumber(int v) { setInt(controlPortNumber, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "individualDeviceAddress"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code individualDeviceAddress} property.
   * @see #getIndividualDeviceAddress
   * @see #setIndividualDeviceAddress
   */
  public static final Property individualDeviceAddress = newProperty(0, new BIndividualDeviceAddress(), null);

  public BIndividualDeviceAddress getIndividualDeviceAddress() { return (BIndividualDeviceAddress)get(individualDeviceAddress); }

  public void setIndividualDeviceAddress(BIndividualDeviceAddress v) { set(individualDeviceAddress, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "connectionMethod"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code connectionMethod} property.
   * @see #getConnectionMethod
   * @see #setConnectionMethod
   */
  public static final Property connectionMethod = newProperty(0, CONNECTION_METHOD_DEFAULT, null);

  /**
   * Ordinal 1 means the device is reached through proxyDevice, and ordinal 0 means it is reached
   * directly.
   */
  public BDynamicEnum getConnectionMethod() { return (BDynamicEnum)get(connectionMethod); }

  public void setConnectionMethod(BDynamicEnum v) { set(connectionMethod, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "proxyDevice"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code proxyDevice} property.
   * @see #getProxyDevice
   * @see #setProxyDevice
   */
  public static final Property proxyDevice = newProperty(0, new BProxyDeviceRef(), null);

  public BProxyDeviceRef getProxyDevice() { return (BProxyDeviceRef)get(proxyDevice); }

  public void setProxyDevice(BProxyDeviceRef v) { set(proxyDevice, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "macAddress"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code macAddress} property.
   * @see #getMacAddress
   * @see #setMacAddress
   */
  public static final Property macAddress = newProperty(0, "", null);

  public String getMacAddress() { return getString(macAddress); }

  public void setMacAddress(String v) { setString(macAddress, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "friendlyName"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code friendlyName} property.
   * @see #getFriendlyName
   * @see #setFriendlyName
   */
  public static final Property friendlyName = newProperty(0, "", null);

  public String getFriendlyName() { return getString(friendlyName); }

  public void setFriendlyName(String v) { setString(friendlyName, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "deviceId"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code deviceId} property.
   * @see #getDeviceId
   * @see #setDeviceId
   */
  public static final Property deviceId = newProperty(Flags.READONLY, 0, null);

  /**
   * 0 means no id yet. started() replaces it, so a started device in a BKnxNetwork holds an id of
   * 1 or more.
   */
  public int getDeviceId() { return getInt(deviceId); }

  /**
   * The READONLY flag only keeps users from editing the id; started() still assigns it through
   * this setter.
   */
  public void setDeviceId(int v) { setInt(deviceId, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "points"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code points} property.
   * @see #getPoints
   * @see #setPoints
   */
  public static final Property points = newProperty(0, new BKnxPointDeviceExt(), null);

  public BKnxPointDeviceExt getPoints() { return (BKnxPointDeviceExt)get(points); }

  public void setPoints(BKnxPointDeviceExt v) { set(points, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxDevice.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /** Sets the proxy device; null clears it (an empty reference). */
  public void setProxyDevice(BProxyDeviceRef v, Context cx) { set(proxyDevice, v, cx); }

  /** Gives the device a deviceId unique in its network when it has none, or one that a device before it has. */
  @Override
  public void started() throws Exception
  {
    // Devices outside a BKnxNetwork keep whatever id they have, including 0.
    if (!(getNetwork() instanceof BKnxNetwork)) return;
    // max covers the other KNX devices listed both before and after this one, so max + 1 clashes
    // with none of them.
    int max = 0;
    // taken counts only devices listed before this one. Of two devices sharing an id, the first
    // keeps it and the later one is renumbered when it starts.
    boolean taken = false, before = true;
    for (BDevice device : getNetwork().getDevices())
      if (device == this) before = false;
      else if (device instanceof BKnxDevice)
      {
        max = Math.max(max, ((BKnxDevice)device).getDeviceId());
        // For example, if devices before this one have ids 3 and 5 and this device has 3, taken is
        // true and max is 5, so this device becomes 6.
        taken |= before && ((BKnxDevice)device).getDeviceId() == getDeviceId();
      }
    // An id of 0 always counts as unassigned, even when no other device uses 0.
    if (getDeviceId() == 0 || taken) setDeviceId(max + 1);
  }
}
