package com.nordeRio.knxnetIp.ets.project;

import com.nordeRio.knxnetIp.ets.BEtsImportableSubFileComponent;
import com.nordeRio.knxnetIp.ets.BEtsProjectFile;
import com.nordeRio.knxnetIp.ets.BEtsSubFileEntry;
import com.nordeRio.knxnetIp.ets.IEtsGroupRangesContainer;
import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsNameSpaceEnum;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import java.util.logging.Level;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Maps the ETS 'Installation' element, which is handled as a sub-file of the project. Its
 * InstallationId names both the slot and the file inside the zip.
 */
@NiagaraType
/*
 The type used for instances that map to the ETS (XSD) 'Installation' type
 */
@NiagaraProperties({
        @NiagaraProperty(
                name = "installationId",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "iPRoutingMulticastAddress",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING",
                flags = Flags.READONLY
        )
})
public final class BEtsInstallation extends BEtsImportableSubFileComponent implements IEtsGroupRangesContainer {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

  //region Property "installationId"

  /**
   * Slot for the {@code installationId} property.
   * @see #getInstallationId
   * @see #setInstallationId
   */
  public static final Property installationId = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code installationId} property.
   * @see #installationId
   */
  public String getInstallationId() { return getString(installationId); }
  
  /**
   * Set the {@code installationId} property.
   * @see #installationId
   */
  public void setInstallationId(String v) { setString(installationId, v, null); }

  //endregion Property "installationId"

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

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEtsInstallation.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

  public static final String SLOT_NAME_PREFIX = "Installation Data - ";

  @Override
  public String getIdPropertyName()
  {
    // No id property is named. The installation id is used only for the slot and file names below.
    return "";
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

  // Example: id "0" gives "Installation Data - 0". An empty id falls back to the base class slot
  // name.
  @Override
  public String getSlotName(BComponent target)
  {
    String s = getInstallationId();
    // The level check avoids building the log string when FINE is off.
    if (log.isLoggable(Level.FINE)) log.fine("s = '" + s + "'");
    if (s.equals(""))
      s = super.getSlotName(target);
    else
      s = SLOT_NAME_PREFIX + s;
    if (log.isLoggable(Level.FINE)) log.fine("s = '" + s + "'");
    return s;
  }

  @Override
  public String getFileNameInZip(BEtsNameSpaceEnum targetNamespace)
  {
    // Example: id "0" gives "0.xml". The namespace argument does not change the name, and an empty
    // id gives ".xml".
    return getInstallationId() + ".xml";
  }

  @Override
  public BEtsSubFileEntry[] getSubFiles(BEtsProjectFile etsProjectFile)
  {
    // An installation has no nested sub-files. Callers get null, not an empty array, and must
    // check for it.
    return null;
  }

  @Override
  public BEtsGroupRange[] getGroupRanges()
  {
    return getChildren(BEtsGroupRange.class);
  }

  // @formatter:off
  public static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
      {
          // '@InstallationId' with an xs:unsignedShort type
          XmlPropertyImportSpec.make(installationId, "Installation", "InstallationId", BEtsAttributeTypeEnum.xs_unsignedShort, true, "0"),
          // '@IPRoutingMulticastAddress'
          XmlPropertyImportSpec.make(iPRoutingMulticastAddress, "Installation", "IPRoutingMulticastAddress", BEtsAttributeTypeEnum.knx_Ipv4Address_t, true, "224.0.23.12")
      };
  // The third argument names the intermediate elements, separated by ':', so areas are read under
  // Topology and group ranges under GroupAddresses:GroupRanges.
  public static final XmlChildImportSpec[] XML_CHILDREN_SPECS =
      {
          XmlChildImportSpec.make("Area", BEtsArea.TYPE.getTypeName(), "Topology"),
          XmlChildImportSpec.make("DeviceInstance", BEtsDeviceInstance.TYPE.getTypeName(), "Topology:UnassignedDevices"),
          XmlChildImportSpec.make("GroupRange", BEtsGroupRange.TYPE.getTypeName(), "GroupAddresses:GroupRanges")
      };
  // @formatter:on
}
