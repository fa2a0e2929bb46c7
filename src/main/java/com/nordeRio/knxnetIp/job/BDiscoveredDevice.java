package com.nordeRio.knxnetIp.job;

import com.nordeRio.knxnetIp.addresses.BIndividualDeviceAddress;
import com.nordeRio.knxnetIp.comms.BKnxInstallationRef;
import com.nordeRio.knxnetIp.comms.BProxyDeviceRef;
import com.nordeRio.knxnetIp.comms.frames.parts.BSupportedServiceFamiliesDIB;
import com.nordeRio.knxnetIp.driver.BKnxDevice;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BDiscoveredDevice is one KNXnet/IP device learned by a device search or an ETS import: a row of the device
 * manager's discovery table, copied into a BKnxDevice when added. Unset values: IP "", port -1, address 0.
 */
@NiagaraType
@NiagaraProperty(name="knxInstallation", type="BKnxInstallationRef", defaultValue="new BKnxInstallationRef()", flags=Flags.READONLY)
@NiagaraProperty(name="ipAddress", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=Flags.READONLY)
@NiagaraProperty(name="individualDeviceAddress", type="BIndividualDeviceAddress", defaultValue="new BIndividualDeviceAddress()", flags=Flags.READONLY)
@NiagaraProperty(name="macAddress", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=Flags.READONLY)
@NiagaraProperty(name="friendlyName", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=Flags.READONLY)
@NiagaraProperty(name="connectionMethod", type="BDynamicEnum", defaultValue="BKnxDevice.CONNECTION_METHOD_DEFAULT", flags=Flags.READONLY)
@NiagaraProperty(name="proxyDevice", type="BProxyDeviceRef", defaultValue="new BProxyDeviceRef()", flags=Flags.READONLY)
@NiagaraProperty(name="comment", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=Flags.READONLY)
@NiagaraProperty(name="controlHPAI", type="BHpai", defaultValue="new BHpai()", flags=Flags.READONLY)
@NiagaraProperty(name="supportedServiceFamilies", type="BSupportedServiceFamiliesDIB", defaultValue="new BSupportedServiceFamiliesDIB()", flags=Flags.READONLY)
@NiagaraProperty(name="etsProjectFile", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=Flags.READONLY)
@NiagaraProperty(name="deviceInstanceId", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=Flags.READONLY)
@NiagaraProperty(name="maskVersion", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=Flags.READONLY)
public final class BDiscoveredDevice
    extends BComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "knxInstallation"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code knxInstallation} property.
   * @see #getKnxInstallation
   * @see #setKnxInstallation
   */
  public static final Property knxInstallation = newProperty(Flags.READONLY, new BKnxInstallationRef(), null);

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
  public static final Property ipAddress = newProperty(Flags.READONLY, "", null);

  public String getIpAddress() { return getString(ipAddress); }

  public void setIpAddress(String v) { setString(ipAddress, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "individualDeviceAddress"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code individualDeviceAddress} property.
   * @see #getIndividualDeviceAddress
   * @see #setIndividualDeviceAddress
   */
  public static final Property individualDeviceAddress = newProperty(Flags.READONLY, new BIndividualDeviceAddress(), null);

  public BIndividualDeviceAddress getIndividualDeviceAddress() { return (BIndividualDeviceAddress)get(individualDeviceAddress); }

  public void setIndividualDeviceAddress(BIndividualDeviceAddress v) { set(individualDeviceAddress, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "macAddress"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code macAddress} property.
   * @see #getMacAddress
   * @see #setMacAddress
   */
  public static final Property macAddress = newProperty(Flags.READONLY, "", null);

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
  public static final Property friendlyName = newProperty(Flags.READONLY, "", null);

  public String getFriendlyName() { return getString(friendlyName); }

  public void setFriendlyName(String v) { setString(friendlyName, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "connectionMethod"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code connectionMethod} property.
   * @see #getConnectionMethod
   * @see #setConnectionMethod
   */
  public static final Property connectionMethod = newProperty(Flags.READONLY, BKnxDevice.CONNECTION_METHOD_DEFAULT, null);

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
  public static final Property proxyDevice = newProperty(Flags.READONLY, new BProxyDeviceRef(), null);

  public BProxyDeviceRef getProxyDevice() { return (BProxyDeviceRef)get(proxyDevice); }

  public void setProxyDevice(BProxyDeviceRef v) { set(proxyDevice, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "comment"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code comment} property.
   * @see #getComment
   * @see #setComment
   */
  public static final Property comment = newProperty(Flags.READONLY, "", null);

  public String getComment() { return getString(comment); }

  public void setComment(String v) { setString(comment, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "controlHPAI"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code controlHPAI} property.
   * @see #getControlHPAI
   * @see #setControlHPAI
   */
  public static final Property controlHPAI = newProperty(Flags.READONLY, new BHpai(), null);

  public BHpai getControlHPAI() { return (BHpai)get(controlHPAI); }

  public void setControlHPAI(BHpai v) { set(controlHPAI, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "supportedServiceFamilies"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code supportedServiceFamilies} property.
   * @see #getSupportedServiceFamilies
   * @see #setSupportedServiceFamilies
   */
  public static final Property supportedServiceFamilies = newProperty(Flags.READONLY, new BSupportedServiceFamiliesDIB(), null);

  public BSupportedServiceFamiliesDIB getSupportedServiceFamilies() { return (BSupportedServiceFamiliesDIB)get(supportedServiceFamilies); }

  public void setSupportedServiceFamilies(BSupportedServiceFamiliesDIB v) { set(supportedServiceFamilies, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "etsProjectFile"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code etsProjectFile} property.
   * @see #getEtsProjectFile
   * @see #setEtsProjectFile
   */
  public static final Property etsProjectFile = newProperty(Flags.READONLY, "", null);

  public String getEtsProjectFile() { return getString(etsProjectFile); }

  public void setEtsProjectFile(String v) { setString(etsProjectFile, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "deviceInstanceId"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code deviceInstanceId} property.
   * @see #getDeviceInstanceId
   * @see #setDeviceInstanceId
   */
  public static final Property deviceInstanceId = newProperty(Flags.READONLY, "", null);

  public String getDeviceInstanceId() { return getString(deviceInstanceId); }

  public void setDeviceInstanceId(String v) { setString(deviceInstanceId, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "maskVersion"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code maskVersion} property.
   * @see #getMaskVersion
   * @see #setMaskVersion
   */
  public static final Property maskVersion = newProperty(Flags.READONLY, "", null);

  public String getMaskVersion() { return getString(maskVersion); }

  public void setMaskVersion(String v) { setString(maskVersion, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDiscoveredDevice.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
