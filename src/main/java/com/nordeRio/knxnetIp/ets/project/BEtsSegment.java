/*
 * Holds the attributes of one ETS Segment element found under an installation's Topology, Area and
 * Line. These are id, name, number, medium type reference and domain address, each read-only and
 * filled during import through XML_PROPERTY_SPECS. XML_CHILDREN_SPECS tells the import which
 * nested elements become child components, and segmentId is reported as the identifying property.
 */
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
 * BEtsSegment
 * An Import representation of the ETS 'Segment' element data, holding 'DeviceInstance' children.
 *
 */
@NiagaraType
@NiagaraProperties({
  // The annotations declare the read-only properties whose slot definitions and accessors are
  // written out by hand below, ahead of the generated block.
  @NiagaraProperty(
    name = "segmentId",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "segmentName",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "segmentNumber",
    type = "int",
    defaultValue = "0",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "mediumTypeRefId",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "domainAddress",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  )
})
public class BEtsSegment extends BEtsImportableComponent
{
  
////////////////////////////////////////////////////////////////////
// Id (Xml attr:KNX/Project/Installations/Installation/Topology/Area/Line/Segment/@Id)
////////////////////////////////////////////////////////////////////

  public static final Property segmentId = newProperty(Flags.READONLY, "", null);
  
  public String getSegmentId() { return getString(segmentId); }
  
  public void setSegmentId(String v) { setString(segmentId, v, null); }

////////////////////////////////////////////////////////////////////
// Name (Xml attr:KNX/Project/Installations/Installation/Topology/Area/Line/Segment/@Name)
////////////////////////////////////////////////////////////////////

  public static final Property segmentName = newProperty(Flags.READONLY, "", null);
  
  public String getSegmentName() { return getString(segmentName); }
  
  public void setSegmentName(String v) { setString(segmentName, v, null); }

////////////////////////////////////////////////////////////////////
// Number (Xml attr:KNX/Project/Installations/Installation/Topology/Area/Line/Segment/@Number)
////////////////////////////////////////////////////////////////////

  public static final Property segmentNumber = newProperty(Flags.READONLY, 0, null);
  
  // Number is the only int property here; all the others hold text.
  public int getSegmentNumber() { return getInt(segmentNumber); }
  
  public void setSegmentNumber(int v) { setInt(segmentNumber, v, null); }

////////////////////////////////////////////////////////////////////
// MediumTypeRefId (Xml attr:KNX/Project/Installations/Installation/Topology/Area/Line/Segment/@MediumTypeRefId)
////////////////////////////////////////////////////////////////////

  public static final Property mediumTypeRefId = newProperty(Flags.READONLY, "", null);
  
  public String getMediumTypeRefId() { return getString(mediumTypeRefId); }
  
  public void setMediumTypeRefId(String v) { setString(mediumTypeRefId, v, null); }

////////////////////////////////////////////////////////////////////
// DomainAddress (Xml attr:KNX/Project/Installations/Installation/Topology/Area/Line/Segment/@DomainAddress)
////////////////////////////////////////////////////////////////////

  public static final Property domainAddress = newProperty(Flags.READONLY, "", null);
  
  // The domain address is kept as a String even though its attribute is typed xs_unsignedLong.
  public String getDomainAddress() { return getString(domainAddress); }
  
  public void setDomainAddress(String v) { setString(domainAddress, v, null); }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEtsSegment.class);
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////////
// @see BEtsImportableComponent
////////////////////////////////////////////////////////////////////
  
  @Override
  public String getIdPropertyName() {
    // Reports the slot name "segmentId" as the property that carries this segment's identity.
    return segmentId.getName();
  }

  @Override
  public XmlPropertyImportSpec[] getImportSpecs() {
    return XML_PROPERTY_SPECS;
  }

  @Override
  public XmlChildImportSpec[] getImportChildSpecs() {
    // Returns the shared static array, which callers must not modify.
    return XML_CHILDREN_SPECS;
  }
  
  // Name and DomainAddress pass an extra true that the Id, Number and MediumTypeRefId entries
  // omit. The array is private here, unlike the public spec arrays of the project, Receive and
  // Send classes, so only the overrides above expose it.
  private static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS = 
    {
      XmlPropertyImportSpec.make(segmentId, "Segment", "Id", BEtsAttributeTypeEnum.xs_ID),
      XmlPropertyImportSpec.make(segmentName, "Segment", "Name", BEtsAttributeTypeEnum.knx_String255_t, true),
      XmlPropertyImportSpec.make(segmentNumber, "Segment", "Number", BEtsAttributeTypeEnum.xs_int),
      XmlPropertyImportSpec.make(mediumTypeRefId, "Segment", "MediumTypeRefId", BEtsAttributeTypeEnum.knx_IDREF),
      XmlPropertyImportSpec.make(domainAddress, "Segment", "DomainAddress", BEtsAttributeTypeEnum.xs_unsignedLong, true)
    };

  // Each DeviceInstance element under a Segment maps to the type name taken from
  // BEtsDeviceInstance.TYPE, not a literal string, so the spec follows that class's registered
  // type.
  private static final XmlChildImportSpec[] XML_CHILDREN_SPECS = 
    {
      XmlChildImportSpec.make("DeviceInstance", BEtsDeviceInstance.TYPE.getTypeName())
    };

  
}
