/*
 * Holds one device record taken from an imported project as a struct of read-only properties:
 * identifier, name, KNX individual address, IP address, port, NAT flag and mask version. Each
 * property has the READONLY flag and defaults to an empty string, false, or a new address object.
 * isValid decides whether a record is usable: a name is required, plus either a nonzero individual
 * address or both an IP address and a port.
 */
package com.nordeRio.knxnetIp.wb;

import com.nordeRio.knxnetIp.addresses.BIndividualDeviceAddress;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;

@NiagaraType
@NiagaraProperties({
        @NiagaraProperty( name = "knxId",   type = "String", defaultValue = "KnxStrings.EMPTY_STRING", flags = Flags.READONLY),
        @NiagaraProperty( name = "deviceName",   type = "String", defaultValue = "KnxStrings.EMPTY_STRING", flags = Flags.READONLY),
        @NiagaraProperty( name = "individualDeviceAddress",     type = "BIndividualDeviceAddress",
                                                        defaultValue = "new BIndividualDeviceAddress()",
                                                        flags = Flags.READONLY),
        @NiagaraProperty( name = "ipAddress",          type = "String",  defaultValue = "KnxStrings.EMPTY_STRING",
                                                                                             flags = Flags.READONLY),
        @NiagaraProperty( name = "port",          type = "String",      defaultValue = "KnxStrings.EMPTY_STRING",
                                                                                             flags = Flags.READONLY),
        @NiagaraProperty( name = "nat",           type = "boolean",     defaultValue = "false",
                                                                                             flags = Flags.READONLY),

        @NiagaraProperty( name = "maskVersion",     type = "String", defaultValue = "KnxStrings.EMPTY_STRING", flags = Flags.READONLY )
})
public final class BImportedDevice
 extends BStruct {

    public String getKnxId() { return getString(knxId); }
    public void setKnxId(String v) { setString(knxId, v, null); }
    /**  BImportedDevice.knxId property.
     * @see #getKnxId
     * @see #setKnxId
     */
    public static final Property knxId = newProperty(Flags.READONLY, "", null);

    public String getDeviceName() { return getString(deviceName); }
    public void setDeviceName(String v) { setString(deviceName, v, null); }
    /**  BImportedDevice.deviceName property.
     * @see #getDeviceName
     * @see #setDeviceName
     */
    public static final Property deviceName = newProperty(Flags.READONLY, "", null);

    // The default is a fresh address object; isValid treats an address value of 0 as no individual
    // address.
    public BIndividualDeviceAddress getIndividualDeviceAddress() { return (BIndividualDeviceAddress) get(individualDeviceAddress); }
    public void setIndividualDeviceAddress(BIndividualDeviceAddress v) { set(individualDeviceAddress, v, null); }
    /**  BImportedDevice.individualDeviceAddress property.
     * @see #getIndividualDeviceAddress
     * @see #setIndividualDeviceAddress
     */
    public static final Property individualDeviceAddress = newProperty(Flags.READONLY, new BIndividualDeviceAddress(), null);

    public String getIpAddress() { return getString(ipAddress); }
    public void setIpAddress(String v) { setString(ipAddress, v, null); }
    /**  BImportedDevice.ipAddress property.
     * @see #getIpAddress
     * @see #setIpAddress
     */
    public static final Property ipAddress = newProperty(Flags.READONLY, "", null);

    // The port is kept as text, so isValid checks only that it is non-empty, not that it is a
    // number.
    public String getPort() { return getString(port); }
    public void setPort(String v) { setString(port, v, null); }
    /**  BImportedDevice.port property.
     * @see #getPort
     * @see #setPort
     */
    public static final Property port = newProperty(Flags.READONLY, "", null);

    public boolean getNat() { return getBoolean(nat); }
    public void setNat(boolean v) { setBoolean(nat, v, null); }
    /**  BImportedDevice.nat property.
     * @see #getNat
     * @see #setNat
     */
    public static final Property nat = newProperty(Flags.READONLY, false, null);

    public String getMaskVersion() { return getString(maskVersion); }
    public void setMaskVersion(String v) { setString(maskVersion, v, null); }
    /**  BImportedDevice.maskVersion property.
     * @see #getMaskVersion
     * @see #setMaskVersion
     */
    public static final Property maskVersion = newProperty(Flags.READONLY, "", null);

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    @Override
    public javax.baja.sys.Type getType() { return TYPE; }
    public static final javax.baja.sys.Type TYPE = javax.baja.sys.Sys.loadType(BImportedDevice.class);

    // Checks run in a fixed order: an empty name fails at once, even when the individual address
    // is set. With a name, address 0, an IP address and an empty port, the result is false; with a
    // name and a nonzero address, the result is true whatever the IP address and port hold.
    public boolean isValid()
    {
        if(getDeviceName().equals(""))
        {
            return false;
        }
        // A nonzero individual address is enough on its own, so the IP address and port are not
        // looked at.
        if(getIndividualDeviceAddress().getAddress()!=0)
        {
            return true;
        }
        // Without an individual address, the device must be reachable by IP, so both the IP
        // address and the port must be filled in.
        if(getIpAddress().equals(""))
        {
            return false;
        }
        if(getPort().equals(""))
        {
            return false;
        }
        return true;
    }
}
