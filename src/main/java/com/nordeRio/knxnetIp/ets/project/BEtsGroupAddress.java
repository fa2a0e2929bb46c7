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
 * Maps one ETS 'GroupAddress' element onto a component. Every property is READONLY because its
 * value comes from the imported attribute. The element has no imported children.
 */
@NiagaraType
/*
 The type used for instances that map to the ETS (XSD) 'GroupAddress' type
 */
@NiagaraProperties({
        // The address default KnxSpec.GROUP_ADDRESS_NOT_SET appears as -1 in the generated slot
        // below, so -1 marks an address that the import has not set. The generated block is
        // derived from these annotations, so change a default here rather than in the slot.
        @NiagaraProperty(
                name = "groupAddressId",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "address",
                type = "int",
                defaultValue = "KnxSpec.GROUP_ADDRESS_NOT_SET",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "groupAddressName",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING",
                flags = Flags.READONLY
        ),

        @NiagaraProperty(
                name = "datapointType",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING",
                flags = Flags.READONLY
        )
})
public final class BEtsGroupAddress extends BEtsImportableComponent {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

  //region Property "groupAddressId"

  /**
   * Slot for the {@code groupAddressId} property.
   * @see #getGroupAddressId
   * @see #setGroupAddressId
   */
  public static final Property groupAddressId = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code groupAddressId} property.
   * @see #groupAddressId
   */
  public String getGroupAddressId() { return getString(groupAddressId); }
  
  /**
   * Set the {@code groupAddressId} property.
   * @see #groupAddressId
   */
  public void setGroupAddressId(String v) { setString(groupAddressId, v, null); }

  //endregion Property "groupAddressId"

  //region Property "address"

  /**
   * Slot for the {@code address} property.
   * @see #getAddress
   * @see #setAddress
   */
  public static final Property address = newProperty(Flags.READONLY, -1, null);
  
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

  //region Property "groupAddressName"

  /**
   * Slot for the {@code groupAddressName} property.
   * @see #getGroupAddressName
   * @see #setGroupAddressName
   */
  public static final Property groupAddressName = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code groupAddressName} property.
   * @see #groupAddressName
   */
  public String getGroupAddressName() { return getString(groupAddressName); }
  
  /**
   * Set the {@code groupAddressName} property.
   * @see #groupAddressName
   */
  public void setGroupAddressName(String v) { setString(groupAddressName, v, null); }

  //endregion Property "groupAddressName"

  //region Property "datapointType"

  /**
   * Slot for the {@code datapointType} property.
   * @see #getDatapointType
   * @see #setDatapointType
   */
  public static final Property datapointType = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code datapointType} property.
   * @see #datapointType
   */
  public String getDatapointType() { return getString(datapointType); }
  
  /**
   * Set the {@code datapointType} property.
   * @see #datapointType
   */
  public void setDatapointType(String v) { setString(datapointType, v, null); }

  //endregion Property "datapointType"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  // BEtsGroupRange's child spec table reads BEtsGroupAddress.TYPE.getTypeName() to tell the
  // importer which type to create for a 'GroupAddress' element.
  public static final Type TYPE = Sys.loadType(BEtsGroupAddress.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

  @Override
  public String getIdPropertyName()
  {
    // Returns the slot name "groupAddressId", so the imported '@Id' attribute is the value that
    // identifies this instance.
    return groupAddressId.getName();
  }

  @Override
  public XmlPropertyImportSpec[] getImportSpecs()
  {
    // Every instance returns the same static table, so changing an entry changes the import of all
    // group addresses.
    return XML_PROPERTY_SPECS;
  }

  @Override
  public XmlChildImportSpec[] getImportChildSpecs()
  {
    // A group address has no child elements to import, so the base class's shared empty table is
    // returned.
    return emptyChildImportSpecs;
  }

  //@formatter:off
  public static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
      {
          // '@Id' (with a mandatory xs:ID type)
          XmlPropertyImportSpec.make(groupAddressId, "GroupAddress", "Id", BEtsAttributeTypeEnum.xs_ID),
          // '@Address' with a mandatory xs:unsignedInt type
          XmlPropertyImportSpec.make(address, "GroupAddress", "Address", BEtsAttributeTypeEnum.xs_unsignedInt),
          // '@Name'
          XmlPropertyImportSpec.make(groupAddressName, "GroupAddress", "Name", BEtsAttributeTypeEnum.knx_String255_t),
          // '@DatapointType'
          XmlPropertyImportSpec.make(datapointType, "GroupAddress", "DatapointType", BEtsAttributeTypeEnum.knx_IDREFS, true)
      };
  //@formatter:on
}
