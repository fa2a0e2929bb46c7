/*
 * Represents the root element of an ETS project export during import. Its five read-only
 * properties are filled from attributes of the KNX, Project and ProjectInformation elements, as
 * listed in XML_PROPERTY_SPECS. For the zipped file set, getFileNameInZip picks the entry name for
 * a target namespace. getSubFiles lists one entry per child installation, or a single entry built
 * from piProjectId when there are no installation children. piProjectId is the state tying these
 * together: every installation id must match it.
 */
package com.nordeRio.knxnetIp.ets.project;

import com.nordeRio.knxnetIp.ets.BEtsImportableSubFileComponent;
import com.nordeRio.knxnetIp.ets.BEtsProjectFile;
import com.nordeRio.knxnetIp.ets.BEtsSubFileEntry;
import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsGroupAddressStyleEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsNameSpaceEnum;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import java.util.Vector;

import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The annotations declare the five read-only properties whose slots, getters and setters appear in
 * the generated block between the BAJA markers.
 */
@NiagaraType
@NiagaraProperties({
  @NiagaraProperty(
    name = "xmlNameSpace",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "projectId",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "projectName",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "piProjectId",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "groupAddressStyle",
    type = "BEtsGroupAddressStyleEnum",
    defaultValue = "BEtsGroupAddressStyleEnum.Unknown",
    flags = Flags.READONLY
  )
})
/**
 * BEtsProject is used as
 * 1) a utility to hold XML attributes for 'KNX' and 'Project' into one object used in the import process
 * 2) the root object of the project file, listing the installation sub files
 */
public final class BEtsProject extends BEtsImportableSubFileComponent
{


////////////////////////////////////////////////////////////////
// XML NameSpace
////////////////////////////////////////////////////////////////

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


  public static final Property xmlNameSpace = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code xmlNameSpace} property.
   * @see #xmlNameSpace
   */
  public String getXmlNameSpace() { return getString(xmlNameSpace); }
  
  /**
   * Set the {@code xmlNameSpace} property.
   * @see #xmlNameSpace
   */
  public void setXmlNameSpace(String v) { setString(xmlNameSpace, v, null); }

////////////////////////////////////////////////////////////////
// Project Id (Xml attr:KNX/Project/@Id)
////////////////////////////////////////////////////////////////

  public static final Property projectId = newProperty(Flags.READONLY, "", null);
  
  public String getProjectId() { return getString(projectId); }
  
  // Setters pass a null context. READONLY is a slot flag and does not block these programmatic
  // calls, which is how imported values get stored.
  public void  setProjectId(String v) { setString(projectId, v, null); }

////////////////////////////////////////////////////////////////
// Project Name (Xml attr:KNX/Project/ProjectInformation/@Name)
////////////////////////////////////////////////////////////////

  public static final Property projectName = newProperty(Flags.READONLY, "", null);
  
  public String getProjectName() { return getString(projectName); }
  
  public void  setProjectName(String v) { setString(projectName, v, null); }

////////////////////////////////////////////////////////////////
// Pi Project Id (Xml attr:KNX/Project/ProjectInformation/@ProjectId)
////////////////////////////////////////////////////////////////

  public static final Property piProjectId = newProperty(Flags.READONLY, "", null);
  
  public String getPiProjectId() { return getString(piProjectId); }
  
  public void  setPiProjectId(String v) { setString(piProjectId, v, null); }

////////////////////////////////////////////////////////////////
// Group Address Style (Xml attr:KNX/Project/ProjectInformation/@GroupAddressStyle)
////////////////////////////////////////////////////////////////

  public static final Property groupAddressStyle = newProperty(Flags.READONLY, BEtsGroupAddressStyleEnum.Unknown, null);
  
  // get returns the stored value as a general BValue, so the cast relies on the slot being created
  // with a BEtsGroupAddressStyleEnum default, Unknown until a value is set.
  public BEtsGroupAddressStyleEnum getGroupAddressStyle() { return (BEtsGroupAddressStyleEnum) get(groupAddressStyle); }
  
  public void  setGroupAddressStyle(BEtsGroupAddressStyleEnum v) { set(groupAddressStyle, v, null); }

  @Override
  public Type getType() { return TYPE; }

  // Loaded once per class; getType returns this shared instance for every BEtsProject.
  public static final Type TYPE = Sys.loadType(BEtsProject.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// @see BEtsImportableComponent
////////////////////////////////////////////////////////////////

  /**
   * @see BEtsImportableComponent
   */
  @Override
  public String getIdPropertyName() { return projectId.getName(); }

  // Returns the shared static array itself, so every caller sees the same instance and must not
  // change its elements.
  @Override
  public XmlPropertyImportSpec[] getImportSpecs() { return XML_PROPERTY_SPECS; }

  // No XML child elements are turned into components through import specs for the project element.
  @Override
  public XmlChildImportSpec[] getImportChildSpecs() { return emptyChildImportSpecs; }

  // Each entry binds a property to an element name, an attribute name and the ETS attribute type
  // used to read it; the namespace comes from the xmlns attribute of the KNX root. Only the
  // ProjectId entry passes the extra arguments true and "0", the same form Receive and Send use
  // with "false" for Acknowledge.
  public static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS = 
      { 
    XmlPropertyImportSpec.make(xmlNameSpace, "KNX", "xmlns", BEtsAttributeTypeEnum.xs_string),
    XmlPropertyImportSpec.make(projectId, "Project", "Id", BEtsAttributeTypeEnum.xs_ID),
    XmlPropertyImportSpec.make(projectName, "ProjectInformation", "Name", BEtsAttributeTypeEnum.knx_String50_t),
    XmlPropertyImportSpec.make(groupAddressStyle, "ProjectInformation", "GroupAddressStyle", BEtsAttributeTypeEnum.knx_GroupAddressStyle_t),
    XmlPropertyImportSpec.make(piProjectId, "ProjectInformation", "ProjectId", BEtsAttributeTypeEnum.xs_unsignedShort, true, "0")
  };
  

////////////////////////////////////////////////////////////////
// @see BEtsImportableSubFileComponent
////////////////////////////////////////////////////////////////

  @Override
  public String getFileNameInZip(BEtsNameSpaceEnum targetNamespace)
  {
    String s;
    // namespace ordinals 1 and 2 use a capitalised file name
    switch (targetNamespace.getOrdinal())
    {
      case BEtsNameSpaceEnum.VER_10:
      case BEtsNameSpaceEnum.VER_11:
        s = "Project.xml";
        break;
      default:
        s = "project.xml";
    }
    return s;
  }

  @Override
  public BEtsSubFileEntry[] getSubFiles(BEtsProjectFile etsProjectFile) throws Exception
  {
    // Resolves the namespace from the project file and delegates, so both overloads give the same
    // entries for the same namespace.
    BEtsNameSpaceEnum targetNamespace = etsProjectFile.getTargetNamespace();
    return getSubFiles(targetNamespace);
  }
  
  public BEtsSubFileEntry[] getSubFiles(BEtsNameSpaceEnum targetNamespace) throws Exception
  {
    // Sized for one entry and grows one slot at a time.
    Vector<BEtsSubFileEntry> vSubFiles = new Vector<>(1, 1);
    
    // Only direct children of type BEtsInstallation are considered, and their order sets the order
    // of the returned entries.
    BEtsInstallation[] aInstallations = getChildren(BEtsInstallation.class);
    
    if(aInstallations.length > 0)
    {
      for (BEtsInstallation oInstallation : aInstallations)
      {
        String sInstallationId = oInstallation.getInstallationId();
        
        // Every installation id must equal piProjectId, and the first mismatch throws, so no
        // entries are returned. Example: piProjectId "0" with installations "0" and "0" gives two
        // entries, while a single installation "1" throws.
        if(!sInstallationId.equals(getPiProjectId()) )
        {
          throw new Exception("A 'KNX Project Installation' has been found with InstallationId != '0', InstallationId = '" + sInstallationId + "'");
        }
        BEtsSubFileEntry oSubFileEntry = new BEtsSubFileEntry();
        
        oSubFileEntry.childId = sInstallationId;
        // The entry name comes from the installation for the same target namespace, so project and
        // installation file names follow the same namespace choice.
        oSubFileEntry.fileNameInZip = oInstallation.getFileNameInZip(targetNamespace);
        oSubFileEntry.etsType = oInstallation.getType();

        vSubFiles.add(oSubFileEntry);
      }  
    }
    else
    {
      // With no installation children, one entry is still produced from piProjectId, and an empty
      // id yields an empty array.
      String sPiProjectId = getPiProjectId();
      if (!sPiProjectId.equals(""))
      {
        // Looks up a slot named by the escaped id, because slot names cannot hold every character
        // an id may contain; the result is cast to BEtsInstallation.
        BEtsInstallation oNewInstallation = (BEtsInstallation) get(SlotPath.escape(sPiProjectId));
        if (oNewInstallation==null)
        {
          // When no such slot exists, a new installation is built only to supply its file name and
          // type, and it is never added as a child of this project.
          oNewInstallation = new BEtsInstallation();
          oNewInstallation.setInstallationId(sPiProjectId);
        }
        BEtsSubFileEntry oSubFileEntry = new BEtsSubFileEntry();
  
        oSubFileEntry.childId = sPiProjectId;
        oSubFileEntry.fileNameInZip = oNewInstallation.getFileNameInZip(targetNamespace);
        oSubFileEntry.etsType = oNewInstallation.getType();
  
        vSubFiles.add(oSubFileEntry);
      }
    }
    // Copies the collected entries into a correctly sized array; the Vector is discarded.
    return vSubFiles.toArray(new BEtsSubFileEntry[0]);
  }
}
