/*
 * Holds the attributes of one DeviceInstance element imported from the project file and declares
 * which child elements become components beneath it. Each child ComObjectInstanceRef reads its
 * parent's hardware2ProgramRefId to build its lookup key when the project namespace is VER_20 or
 * later. That parent-child link is therefore required for com object resolution.
 */
package com.nordeRio.knxnetIp.ets.project;

import com.nordeRio.knxnetIp.ets.BEtsImportableComponent;
import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class Represents an DeviceInstance element defined in the knx project file.
 *
 */
@NiagaraType
@NiagaraProperty(
    name="deviceInstanceId",
    type="String",
    defaultValue="KnxStrings.EMPTY_STRING",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="deviceInstanceName",
    type="String",
    defaultValue="KnxStrings.EMPTY_STRING",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="productRefId",
    type="String",
    defaultValue="KnxStrings.EMPTY_STRING",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="hardware2ProgramRefId",
    type="String",
    defaultValue="KnxStrings.EMPTY_STRING",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="address",
    type="int",
    defaultValue="0",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="serialNumber",
    type="String",
    defaultValue="KnxStrings.EMPTY_STRING",
    flags=Flags.READONLY)
public final class BEtsDeviceInstance extends BEtsImportableComponent
{
  public static final Property deviceInstanceId = newProperty(Flags.READONLY, "", null);
  public String getDeviceInstanceId() { return getString(deviceInstanceId); }
  public void setDeviceInstanceId(String v) { setString(deviceInstanceId, v, null); }

  public static final Property deviceInstanceName = newProperty(Flags.READONLY, "", null);
  public String getDeviceInstanceName() { return getString(deviceInstanceName); }
  public void setDeviceInstanceName(String v) { setString(deviceInstanceName, v, null); }

  public static final Property productRefId = newProperty(Flags.READONLY, "", null);
  public String getProductRefId() { return getString(productRefId); }
  public void setProductRefId(String v) { setString(productRefId, v, null); }

  /**
   * Read by child BEtsComObjectInstanceRef components during key resolution. If no
   * Hardware2Program exists under this id, their resolved key becomes empty and their
   * referee-based lookups find nothing.
   */
  public static final Property hardware2ProgramRefId = newProperty(Flags.READONLY, "", null);
  public String getHardware2ProgramRefId() { return getString(hardware2ProgramRefId); }
  public void setHardware2ProgramRefId(String v) { setString(hardware2ProgramRefId, v, null); }

  /**
   * Stored as a plain int. The import spec passes "0" as an extra argument, matching the property
   * default.
   */
  public static final Property address = newProperty(Flags.READONLY, 0, null);
  public int getAddress() { return getInt(address); }
  public void setAddress(int v) { setInt(address, v, null); }

  /**
   * The attribute is typed base64Binary, but the value is stored here as an undecoded string.
   */
  public static final Property serialNumber = newProperty(Flags.READONLY, "", null);
  public String getSerialNumber() { return getString(serialNumber); }
  public void setSerialNumber(String v) { setString(serialNumber, v, null); }

//region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEtsDeviceInstance.class);

//endregion Type

  @Override
  public String getIdPropertyName()
  {
    return deviceInstanceId.getName();
  }

  @Override
  public XmlPropertyImportSpec[] getImportSpecs()
  {
    return XML_PROPERTY_SPECS;
  }

  @Override
  public XmlChildImportSpec[] getImportChildSpecs()
  {
    return XML_CHILDREN_SPECS;
  }

  /**
   * Id and ProductRefId are made without the trailing true argument that the other entries pass.
   * Address additionally passes "0".
   */
  public static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
    {
      XmlPropertyImportSpec.make(BEtsDeviceInstance.deviceInstanceId, "DeviceInstance", "Id", BEtsAttributeTypeEnum.xs_ID),
      XmlPropertyImportSpec.make(BEtsDeviceInstance.deviceInstanceName, "DeviceInstance", "Name", BEtsAttributeTypeEnum.knx_String255_t, true),
      XmlPropertyImportSpec.make(BEtsDeviceInstance.productRefId, "DeviceInstance", "ProductRefId", BEtsAttributeTypeEnum.knx_IDREF),
      XmlPropertyImportSpec.make(BEtsDeviceInstance.hardware2ProgramRefId, "DeviceInstance", "Hardware2ProgramRefId", BEtsAttributeTypeEnum.knx_IDREF, true),
      XmlPropertyImportSpec.make(BEtsDeviceInstance.address, "DeviceInstance", "Address", BEtsAttributeTypeEnum.xs_int, true, "0"),
      XmlPropertyImportSpec.make(BEtsDeviceInstance.serialNumber, "DeviceInstance", "SerialNumber", BEtsAttributeTypeEnum.xs_base64Binary, true),
    };

  /**
   * ComObjectInstanceRef children are grouped under "ComObjectInstanceRefs" and Address children
   * under "AdditionalAddresses". IPConfig is the only child spec made without a third argument.
   */
  public static final XmlChildImportSpec[] XML_CHILDREN_SPECS =
    {
      XmlChildImportSpec.make("ComObjectInstanceRef", BEtsComObjectInstanceRef.TYPE.getTypeName(), "ComObjectInstanceRefs"),
      XmlChildImportSpec.make("Address", BEtsAdditionalDeviceAddress.TYPE.getTypeName(), "AdditionalAddresses"),
      XmlChildImportSpec.make("IPConfig", BEtsIPConfig.TYPE.getTypeName())
    };
}
