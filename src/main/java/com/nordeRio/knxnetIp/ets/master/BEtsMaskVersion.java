package com.nordeRio.knxnetIp.ets.master;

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
 * BEtsMaskVersion.
 *
 *   <MaskVersion Id="M-0000" Number="0" MaskVersion="0" Name="System VersionID" />
 */
@NiagaraType
@NiagaraProperties({
    // All seven properties are read-only. Edit these annotations, not the generated block, which
    // is rebuilt from them. maskVersion is the only int; the rest default to an empty string.
    @NiagaraProperty(
      name = "maskVersionId",
      type = "String",
      defaultValue = "KnxStrings.EMPTY_STRING",
      flags = Flags.READONLY
    ),
    @NiagaraProperty(
      name = "maskVersion",
      type = "int",
      defaultValue = "0",
      flags = Flags.READONLY
    ),
    @NiagaraProperty(
      name = "maskVersionName",
      type = "String",
      defaultValue = "KnxStrings.EMPTY_STRING",
      flags = Flags.READONLY
    ),
    @NiagaraProperty(
      name = "managementModel",
      type = "String",
      defaultValue = "KnxStrings.EMPTY_STRING",
      flags = Flags.READONLY
    ),
    @NiagaraProperty(
      name = "mediumTypeRefId",
      type = "String",
      defaultValue = "KnxStrings.EMPTY_STRING",
      flags = Flags.READONLY
    ),
    @NiagaraProperty(
      name = "otherMediumTypeRefId",
      type = "String",
      defaultValue = "KnxStrings.EMPTY_STRING",
      flags = Flags.READONLY
    ),
    @NiagaraProperty(
      name = "mgmtDescriptior01",
      type = "String",
      defaultValue = "KnxStrings.EMPTY_STRING",
      flags = Flags.READONLY
    )
})
public final class BEtsMaskVersion
  extends BEtsImportableComponent
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "maskVersionId"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code maskVersionId} property.
   * @see #getMaskVersionId
   * @see #setMaskVersionId
   */
  public static final Property maskVersionId = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code maskVersionId} property.
   * @see #maskVersionId
   */
  public String getMaskVersionId() { return getString(maskVersionId); }

  /**
   * Set the {@code maskVersionId} property.
   * @see #maskVersionId
   */
  public void setMaskVersionId(String v) { setString(maskVersionId, v, null); }

////////////////////////////////////////////////////////////////
// Property "maskVersion"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code maskVersion} property.
   * @see #getMaskVersion
   * @see #setMaskVersion
   */
  public static final Property maskVersion = newProperty(Flags.READONLY, 0, null);

  /**
   * Get the {@code maskVersion} property.
   * @see #maskVersion
   */
  public int getMaskVersion() { return getInt(maskVersion); }

  /**
   * Set the {@code maskVersion} property.
   * @see #maskVersion
   */
  public void setMaskVersion(int v) { setInt(maskVersion, v, null); }

////////////////////////////////////////////////////////////////
// Property "maskVersionName"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code maskVersionName} property.
   * @see #getMaskVersionName
   * @see #setMaskVersionName
   */
  public static final Property maskVersionName = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code maskVersionName} property.
   * @see #maskVersionName
   */
  public String getMaskVersionName() { return getString(maskVersionName); }

  /**
   * Set the {@code maskVersionName} property.
   * @see #maskVersionName
   */
  public void setMaskVersionName(String v) { setString(maskVersionName, v, null); }

////////////////////////////////////////////////////////////////
// Property "managementModel"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code managementModel} property.
   * @see #getManagementModel
   * @see #setManagementModel
   */
  public static final Property managementModel = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code managementModel} property.
   * @see #managementModel
   */
  public String getManagementModel() { return getString(managementModel); }

  /**
   * Set the {@code managementModel} property.
   * @see #managementModel
   */
  public void setManagementModel(String v) { setString(managementModel, v, null); }

////////////////////////////////////////////////////////////////
// Property "mediumTypeRefId"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code mediumTypeRefId} property.
   * @see #getMediumTypeRefId
   * @see #setMediumTypeRefId
   */
  public static final Property mediumTypeRefId = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code mediumTypeRefId} property.
   * @see #mediumTypeRefId
   */
  public String getMediumTypeRefId() { return getString(mediumTypeRefId); }

  /**
   * Set the {@code mediumTypeRefId} property.
   * @see #mediumTypeRefId
   */
  public void setMediumTypeRefId(String v) { setString(mediumTypeRefId, v, null); }

////////////////////////////////////////////////////////////////
// Property "otherMediumTypeRefId"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code otherMediumTypeRefId} property.
   * @see #getOtherMediumTypeRefId
   * @see #setOtherMediumTypeRefId
   */
  public static final Property otherMediumTypeRefId = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code otherMediumTypeRefId} property.
   * @see #otherMediumTypeRefId
   */
  public String getOtherMediumTypeRefId() { return getString(otherMediumTypeRefId); }

  /**
   * Set the {@code otherMediumTypeRefId} property.
   * @see #otherMediumTypeRefId
   */
  public void setOtherMediumTypeRefId(String v) { setString(otherMediumTypeRefId, v, null); }

////////////////////////////////////////////////////////////////
// Property "mgmtDescriptior01"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code mgmtDescriptior01} property.
   * @see #getMgmtDescriptior01
   * @see #setMgmtDescriptior01
   */
  public static final Property mgmtDescriptior01 = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code mgmtDescriptior01} property.
   * @see #mgmtDescriptior01
   */
  public String getMgmtDescriptior01() { return getString(mgmtDescriptior01); }

  /**
   * Set the {@code mgmtDescriptior01} property.
   * @see #mgmtDescriptior01
   */
  public void setMgmtDescriptior01(String v) { setString(mgmtDescriptior01, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BEtsMaskVersion.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BEtsMaskVersion()
  {
  }

  ///////////////////////////////////////////////////////////
  // Component
  ///////////////////////////////////////////////////////////

  @Override
  public String getIdPropertyName()
  {
    // Instances are identified by the Id attribute, "M-0000" in the example above, which is stored
    // in maskVersionId. Using the slot's getName keeps the id name in step on a rename.
    return maskVersionId.getName();
  }

  ////////////////////////////////////////////////////////////////
  // Import Specs
  ////////////////////////////////////////////////////////////////

  @Override
  public XmlPropertyImportSpec[] getImportSpecs()
  {
    return XML_PROPERTY_SPECS;
  }

  @Override
  public XmlChildImportSpec[] getImportChildSpecs()
  {
    // Two child kinds are imported: DownwardCompatibleMask and HawkConfigurationData.
    return XML_CHILDREN_SPECS;
  }
 
  // Slot names and attribute names differ here. maskVersionId reads Id, maskVersionName reads
  // Name, and mgmtDescriptior01 reads MgmtDescriptor01, so the attribute string, not the slot
  // name, must match the XML. The Number attribute in the example has no entry and is not
  // imported, while MaskVersion="0" becomes the int 0. Only OtherMediumTypeRefId and
  // MgmtDescriptor01 pass the trailing true. The entries follow the Property fields so each slot
  // is set before the array is built.
  private static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
  {
    XmlPropertyImportSpec.make(maskVersionId, "MaskVersion", "Id", BEtsAttributeTypeEnum.xs_ID), 
    XmlPropertyImportSpec.make(maskVersion, "MaskVersion", "MaskVersion", BEtsAttributeTypeEnum.xs_unsignedShort), 
    XmlPropertyImportSpec.make(maskVersionName, "MaskVersion", "Name", BEtsAttributeTypeEnum.knx_String255_t), 
    XmlPropertyImportSpec.make(managementModel, "MaskVersion", "ManagementModel", BEtsAttributeTypeEnum.xs_string), 
    XmlPropertyImportSpec.make(mediumTypeRefId, "MaskVersion", "MediumTypeRefId", BEtsAttributeTypeEnum.xs_string), 
    XmlPropertyImportSpec.make(otherMediumTypeRefId, "MaskVersion", "OtherMediumTypeRefId", BEtsAttributeTypeEnum.xs_string, true), 
    XmlPropertyImportSpec.make(mgmtDescriptior01, "MaskVersion", "MgmtDescriptor01", BEtsAttributeTypeEnum.xs_string, true), 
  };
  
  // DownwardCompatibleMask elements are taken from inside a DownwardCompatibleMasks element.
  // HawkConfigurationData uses the two-argument form, with no enclosing element named. Each entry
  // reads the other class's TYPE, so those classes are initialized when this array is built.
  public static final XmlChildImportSpec[] XML_CHILDREN_SPECS =
  {
    XmlChildImportSpec.make("DownwardCompatibleMask", BEtsDownwardCompatibleMask.TYPE.getTypeName(), "DownwardCompatibleMasks"), 
    XmlChildImportSpec.make("HawkConfigurationData", BEtsHawkConfigurationData.TYPE.getTypeName()),
  };
  
}
