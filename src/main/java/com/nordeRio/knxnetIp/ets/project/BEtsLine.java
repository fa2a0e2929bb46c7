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
 * Maps the ETS 'Line' element. A line contains segments, device instances and additional group
 * addresses.
 */
@NiagaraType
/*
 The type used for instances that map to the ETS (XSD) 'Line' type
 */
@NiagaraProperties({
        @NiagaraProperty(name = "lineId", type = "String", defaultValue = "KnxStrings.EMPTY_STRING", flags = Flags.READONLY),
        @NiagaraProperty(name = "lineName", type = "String", defaultValue = "KnxStrings.EMPTY_STRING", flags = Flags.READONLY),
        @NiagaraProperty(name = "address", type = "int", defaultValue = "0", flags = Flags.READONLY),
        @NiagaraProperty(name = "iPRoutingMulticastAddress", type = "String", defaultValue = "KnxStrings.EMPTY_STRING", flags = Flags.READONLY),
        @NiagaraProperty(name = "multicastTTL", type = "String", defaultValue = "KnxStrings.EMPTY_STRING", flags = Flags.READONLY)
})
public final class BEtsLine extends BEtsImportableComponent {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

  //region Property "lineId"

  /**
   * Slot for the {@code lineId} property.
   * @see #getLineId
   * @see #setLineId
   */
  public static final Property lineId = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code lineId} property.
   * @see #lineId
   */
  public String getLineId() { return getString(lineId); }
  
  /**
   * Set the {@code lineId} property.
   * @see #lineId
   */
  public void setLineId(String v) { setString(lineId, v, null); }

  //endregion Property "lineId"

  //region Property "lineName"

  /**
   * Slot for the {@code lineName} property.
   * @see #getLineName
   * @see #setLineName
   */
  public static final Property lineName = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code lineName} property.
   * @see #lineName
   */
  public String getLineName() { return getString(lineName); }
  
  /**
   * Set the {@code lineName} property.
   * @see #lineName
   */
  public void setLineName(String v) { setString(lineName, v, null); }

  //endregion Property "lineName"

  //region Property "address"

  /**
   * Slot for the {@code address} property.
   * @see #getAddress
   * @see #setAddress
   */
  public static final Property address = newProperty(Flags.READONLY, 0, null);
  
  /**
   * Get the {@code address} property.
   * @see #address
   */
  public int getAddress() { return getInt(address); }
  
  /**
   * Set the {@code address} property.
   * @see #address
   */
  public void setAddress(int v) { setInt(address, v, null); }

  //endregion Property "address"

  //region Property "iPRoutingMulticastAddress"

  /**
   * Slot for the {@code iPRoutingMulticastAddress} property.
   * @see #getIPRoutingMulticastAddress
   * @see #setIPRoutingMulticastAddress
   */
  public static final Property iPRoutingMulticastAddress = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code iPRoutingMulticastAddress} property.
   * @see #iPRoutingMulticastAddress
   */
  public String getIPRoutingMulticastAddress() { return getString(iPRoutingMulticastAddress); }
  
  /**
   * Set the {@code iPRoutingMulticastAddress} property.
   * @see #iPRoutingMulticastAddress
   */
  public void setIPRoutingMulticastAddress(String v) { setString(iPRoutingMulticastAddress, v, null); }

  //endregion Property "iPRoutingMulticastAddress"

  //region Property "multicastTTL"

  /**
   * Slot for the {@code multicastTTL} property.
   * @see #getMulticastTTL
   * @see #setMulticastTTL
   */
  public static final Property multicastTTL = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code multicastTTL} property.
   * @see #multicastTTL
   */
  public String getMulticastTTL() { return getString(multicastTTL); }
  
  /**
   * Set the {@code multicastTTL} property.
   * @see #multicastTTL
   */
  public void setMulticastTTL(String v) { setString(multicastTTL, v, null); }

  //endregion Property "multicastTTL"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEtsLine.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

  @Override
  public String getIdPropertyName()
  {
    // The imported '@Id' attribute identifies this line.
    return lineId.getName();
  }

  @Override
  public XmlPropertyImportSpec[] getImportSpecs()
  {
    return XML_PROPERTY_SPECS;
  }

  @Override
  public XmlChildImportSpec[] getImportChildSpecs()
  {
    // Shared static table; every line instance imports the same three child kinds.
    return XML_CHILDREN_SPECS;
  }

  // @formatter:off
  public static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
      {
          // '@Id' (with a mandatory xs:ID type)
          XmlPropertyImportSpec.make(lineId, "Line", "Id", BEtsAttributeTypeEnum.xs_ID),
          // '@Name' with a String255 type
          XmlPropertyImportSpec.make(lineName, "Line", "Name", BEtsAttributeTypeEnum.knx_String255_t, true),
          // '@Address' with a mandatory xs:int type
          XmlPropertyImportSpec.make(address, "Line", "Address", BEtsAttributeTypeEnum.xs_int),
          // '@IPRoutingMulticastAddress'
          XmlPropertyImportSpec.make(iPRoutingMulticastAddress, "Line", "IPRoutingMulticastAddress", BEtsAttributeTypeEnum.knx_Ipv4Address_t, true, "224.0.23.12"),
          // '@MulticastTTL' with an xs:byte type
          XmlPropertyImportSpec.make(multicastTTL, "Line", "MulticastTTL", BEtsAttributeTypeEnum.xs_byte, true, "16")
      };
  // A 'GroupAddress' element below 'AdditionalGroupAddresses' becomes BEtsAdditionalGroupAddress,
  // not BEtsGroupAddress. The same element name therefore maps to different types depending on
  // where it sits. Reading BEtsSegment.TYPE and the other TYPE fields here loads those classes
  // when this table is built.
  public static final XmlChildImportSpec[] XML_CHILDREN_SPECS =
      {
          XmlChildImportSpec.make("Segment", BEtsSegment.TYPE.getTypeName()),
          XmlChildImportSpec.make("DeviceInstance", BEtsDeviceInstance.TYPE.getTypeName()),
          XmlChildImportSpec.make("GroupAddress", BEtsAdditionalGroupAddress.TYPE.getTypeName(), "AdditionalGroupAddresses")
      };
  // @formatter:on
}
