package com.nordeRio.knxnetIp.ets.project;

import com.nordeRio.knxnetIp.ets.BEtsImportableComponent;
import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Maps the ETS 'IPConfig' element. It has no id attribute and no child elements. All five values
 * are held as text exactly as imported, not as parsed addresses.
 */
@NiagaraType
/*
 The type used for instances that map to the ETS (XSD) 'IPConfig' type
 */
@NiagaraProperties({
        // The default for assign, EtsStrings.k_sAuto, is "Auto" in the generated slot, and the
        // '@Assign' import spec also passes "Auto" as its default. Change all three together so a
        // fresh instance and an import without the attribute agree. The property name mACAddress
        // yields the accessors getMACAddress and setMACAddress, so renaming it renames those too.
        @NiagaraProperty(
                name = "assign",
                type = "String",
                defaultValue = "EtsStrings.k_sAuto",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "ipAddress",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "subnetMask",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING",

                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "defaultGateway",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "mACAddress",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING",

                flags = Flags.READONLY
        )
})
public final class BEtsIPConfig extends BEtsImportableComponent {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

  //region Property "assign"

  /**
   * Slot for the {@code assign} property.
   * @see #getAssign
   * @see #setAssign
   */
  public static final Property assign = newProperty(Flags.READONLY, "Auto", null);
  
  /**
   * Get the {@code assign} property.
   * @see #assign
   */
  public String getAssign() { return getString(assign); }
  
  /**
   * Set the {@code assign} property.
   * @see #assign
   */
  public void setAssign(String v) { setString(assign, v, null); }

  //endregion Property "assign"

  //region Property "ipAddress"

  /**
   * Slot for the {@code ipAddress} property.
   * @see #getIpAddress
   * @see #setIpAddress
   */
  public static final Property ipAddress = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code ipAddress} property.
   * @see #ipAddress
   */
  public String getIpAddress() { return getString(ipAddress); }
  
  /**
   * Set the {@code ipAddress} property.
   * @see #ipAddress
   */
  public void setIpAddress(String v) { setString(ipAddress, v, null); }

  //endregion Property "ipAddress"

  //region Property "subnetMask"

  /**
   * Slot for the {@code subnetMask} property.
   * @see #getSubnetMask
   * @see #setSubnetMask
   */
  public static final Property subnetMask = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code subnetMask} property.
   * @see #subnetMask
   */
  public String getSubnetMask() { return getString(subnetMask); }
  
  /**
   * Set the {@code subnetMask} property.
   * @see #subnetMask
   */
  public void setSubnetMask(String v) { setString(subnetMask, v, null); }

  //endregion Property "subnetMask"

  //region Property "defaultGateway"

  /**
   * Slot for the {@code defaultGateway} property.
   * @see #getDefaultGateway
   * @see #setDefaultGateway
   */
  public static final Property defaultGateway = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code defaultGateway} property.
   * @see #defaultGateway
   */
  public String getDefaultGateway() { return getString(defaultGateway); }
  
  /**
   * Set the {@code defaultGateway} property.
   * @see #defaultGateway
   */
  public void setDefaultGateway(String v) { setString(defaultGateway, v, null); }

  //endregion Property "defaultGateway"

  //region Property "mACAddress"

  /**
   * Slot for the {@code mACAddress} property.
   * @see #getMACAddress
   * @see #setMACAddress
   */
  public static final Property mACAddress = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code mACAddress} property.
   * @see #mACAddress
   */
  public String getMACAddress() { return getString(mACAddress); }
  
  /**
   * Set the {@code mACAddress} property.
   * @see #mACAddress
   */
  public void setMACAddress(String v) { setString(mACAddress, v, null); }

  //endregion Property "mACAddress"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  // Type registration for the import child specs that create IPConfig components by type name.
  public static final Type TYPE = Sys.loadType(BEtsIPConfig.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

  @Override
  public String getIdPropertyName()
  {
    // None of the 'IPConfig' attributes is an id, so an empty name is returned instead of a slot
    // name. Unlike most of the other types, there is no id property to look up.
    return "";
  }

  @Override
  public XmlPropertyImportSpec[] getImportSpecs()
  {
    // Shared static table; every IPConfig instance imports the same five attributes.
    return XML_PROPERTY_SPECS;
  }

  @Override
  public XmlChildImportSpec[] getImportChildSpecs()
  {
    // IPConfig has no child elements, so the base class's shared empty table is returned.
    return emptyChildImportSpecs;
  }

  //@formatter:off
  public static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
      {
          // '@Assign'
          XmlPropertyImportSpec.make(assign, "IPConfig", "Assign", BEtsAttributeTypeEnum.knx_IPConfigAssign_t, true, "Auto"),
          // '@IPAddress'
          XmlPropertyImportSpec.make(ipAddress, "IPConfig", "IPAddress", BEtsAttributeTypeEnum.knx_Ipv4Address_t, true),
          // '@SubnetMask'
          XmlPropertyImportSpec.make(subnetMask, "IPConfig", "SubnetMask", BEtsAttributeTypeEnum.knx_Ipv4Address_t, true),
          // '@DefaultGateway'
          XmlPropertyImportSpec.make(defaultGateway, "IPConfig", "DefaultGateway", BEtsAttributeTypeEnum.knx_Ipv4Address_t, true),
          // '@MACAddress'
          XmlPropertyImportSpec.make(mACAddress, "IPConfig", "MACAddress", BEtsAttributeTypeEnum.knx_String50_t, true)
      };
  //@formatter:on
}
