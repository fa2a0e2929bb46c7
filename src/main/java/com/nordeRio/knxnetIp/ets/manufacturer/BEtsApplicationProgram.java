package com.nordeRio.knxnetIp.ets.manufacturer;

import com.nordeRio.knxnetIp.ets.BEtsImportableSubFileComponent;
import com.nordeRio.knxnetIp.ets.BEtsProjectFile;
import com.nordeRio.knxnetIp.ets.BEtsSubFileEntry;
import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsNameSpaceEnum;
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
 * This component represents Application Program for a KNX device.
 */
@NiagaraType
@NiagaraProperties(
{
  // applicationProgramId comes from the Id attribute, which getIdPropertyName reports as this
  // component's id. Name and MaskVersion are both imported with the extra true flag.
  @NiagaraProperty(
    name = "applicationProgramId",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "applicationProgramName",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "maskVersion",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  )
}
)
public final class BEtsApplicationProgram extends BEtsImportableSubFileComponent
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "applicationProgramId"
  ////////////////////////////////////////////////////////////////
  
  /**
   * ETS Application program ID
   * @see #getApplicationProgramId
   * @see #setApplicationProgramId
   */
  public static final Property applicationProgramId = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code applicationProgramId} property.
   * ETS Application program ID
   * @see #applicationProgramId
   */
  public String getApplicationProgramId() { return getString(applicationProgramId); }
  /**
   * Set the {@code applicationProgramId} property.
   * ETS Application program ID
   * @see #applicationProgramId
   */
  public void setApplicationProgramId(String v) { setString(applicationProgramId, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "applicationProgramName"
  ////////////////////////////////////////////////////////////////
  
  /**
   * ETS Application Program Name
   * @see #getApplicationProgramName
   * @see #setApplicationProgramName
   */
  public static final Property applicationProgramName = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code applicationProgramName} property.
   * ETS Application Program Name
   * @see #applicationProgramName
   */
  public String getApplicationProgramName() { return getString(applicationProgramName); }
  /**
   * Set the {@code applicationProgramName} property.
   * ETS Application Program Name
   * @see #applicationProgramName
   */
  public void setApplicationProgramName(String v) { setString(applicationProgramName, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "maskVersion"
  ////////////////////////////////////////////////////////////////
  
  /**
   * ETS Application Program Version.
   * @see #getMaskVersion
   * @see #setMaskVersion
   */
  public static final Property maskVersion = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code maskVersion} property.
   * ETS Application Program Version.
   * @see #maskVersion
   */
  public String getMaskVersion() { return getString(maskVersion); }
  /**
   * Set the {@code maskVersion} property.
   * ETS Application Program Version.
   * @see #maskVersion
   */
  public void setMaskVersion(String v) { setString(maskVersion, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  // The zip entry name from getFileNameInZip depends on applicationProgramId. That property must
  // be set before the sub-file is looked up.
  public static final Type TYPE = Sys.loadType(BEtsApplicationProgram.class); 
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public String getIdPropertyName() { return applicationProgramId.getName(); }

/////////////////////////////////////////////////////////
//Import Methods
/////////////////////////////////////////////////////////

  @Override
  public XmlPropertyImportSpec[] getImportSpecs() { return XML_PROPERTY_SPECS; }
  // Children are imported by element name into the component type named here. AbsoluteSegment is
  // read under Code, Parameter under Parameters, ComObject under ComObjectTable, and ComObjectRef
  // under ComObjectRefs. Options is given no container element. Building this table reads the TYPE
  // of each child class, so those classes load together with this one.
  @Override
  public XmlChildImportSpec[] getImportChildSpecs() { return XML_CHILDREN_SPECS; }
    
  // The entry name inside the project zip is the application program id plus ".xml". For an id of
  // "P1" this gives "P1.xml". targetNamespace is not used. An empty id yields just ".xml", so the
  // id has to be imported before this is called.
  @Override
  public String getFileNameInZip(BEtsNameSpaceEnum targetNamespace)
  {
    return getApplicationProgramId() + ".xml";
  }
  
  // Returns null instead of an empty array. Callers must treat null as having no sub-files.
  @Override
  public BEtsSubFileEntry[] getSubFiles(BEtsProjectFile etsProjectFile)
  {
    return null;
  }

////////////////////////////////////////////////////////////////
//Import properties
////////////////////////////////////////////////////////////////  
  public static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
  {
    XmlPropertyImportSpec.make(applicationProgramId, "ApplicationProgram",
        "Id",          BEtsAttributeTypeEnum.xs_ID),
    XmlPropertyImportSpec.make(applicationProgramName, "ApplicationProgram",
        "Name",        BEtsAttributeTypeEnum.xs_string, true),
    XmlPropertyImportSpec.make(maskVersion, "ApplicationProgram",
        "MaskVersion", BEtsAttributeTypeEnum.xs_string, true)
  };

////////////////////////////////////////////////////////////////
//Import child properties
////////////////////////////////////////////////////////////////
  public static final XmlChildImportSpec XML_CHILDREN_SPECS[] =
  {
    XmlChildImportSpec.make("AbsoluteSegment", BEtsAbsoluteSegment.TYPE.getTypeName(),
                            "Code"),
    XmlChildImportSpec.make("Parameter",       BEtsParameter.TYPE.getTypeName(),
                            "Parameters"),
    XmlChildImportSpec.make("ComObject",       BEtsComObject.TYPE.getTypeName(),
                            "ComObjectTable"),
    XmlChildImportSpec.make("ComObjectRef",    BEtsComObjectRef.TYPE.getTypeName(),
                            "ComObjectRefs"),
    XmlChildImportSpec.make("Options",         BEtsOptions.TYPE.getTypeName()),
  };    
}
