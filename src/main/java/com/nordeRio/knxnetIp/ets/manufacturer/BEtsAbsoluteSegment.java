package com.nordeRio.knxnetIp.ets.manufacturer;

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
 * This class represents ETS outbound chunk of data containing the resources, 
 * configuration settings, states, performance counters, etc. It could be 
 * runtime memory or initialization memory
 * 
 */
@NiagaraType
@NiagaraProperty(
  name = "address",
  type = "int",
  defaultValue = "-1",
  flags = Flags.READONLY
)
public final class BEtsAbsoluteSegment extends BEtsAppMemorySegment
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "address"
  ////////////////////////////////////////////////////////////////
  
  /**
   * ETS read-address.
   * @see #getAddress
   * @see #setAddress
   */
  public static final Property address = newProperty(Flags.READONLY, -1, null);
  
  /**
   * Get the {@code address} property.
   * ETS read-address.
   * @see #address
   */
  public int getAddress() { return getInt(address); }
  /**
   * Set the {@code address} property.
   * ETS read-address.
   * @see #address
   */
  public void setAddress(int v) { setInt(address, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  /**
   * TYPE is loaded when the class initialises. The child specs of BEtsApplicationProgram read its
   * type name, so this class loads before that table is built.
   */
  public static final Type TYPE = Sys.loadType(BEtsAbsoluteSegment.class); 
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
////////////////////////////////////////////////////////////////
//Interface methods
////////////////////////////////////////////////////////////////

  @Override
  public String getIdPropertyName() { return segmentId.getName(); }
  
  /**
   * Maps the Id, Name, Size and Address attributes of an AbsoluteSegment element onto segmentId,
   * segmentName, size and address. Name is the only entry given the extra true flag. Size and
   * address keep their -1 default until an import sets them. getIdPropertyName above names
   * segmentId, so the Id attribute identifies the segment.
   */
  @Override
  public XmlPropertyImportSpec[] getImportSpecs() { return XML_PROPERTY_SPECS; }

  /**
   * A segment imports no child elements. Everything it carries comes from the attributes in
   * XML_PROPERTY_SPECS.
   */
  @Override
  public XmlChildImportSpec[] getImportChildSpecs() { return emptyChildImportSpecs; }

  
////////////////////////////////////////////////////////////////
//Import properties
////////////////////////////////////////////////////////////////  
  public static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
  {
    XmlPropertyImportSpec.make(segmentId,       "AbsoluteSegment",
        "Id",             BEtsAttributeTypeEnum.xs_ID),
    XmlPropertyImportSpec.make(segmentName,     "AbsoluteSegment",
        "Name",           BEtsAttributeTypeEnum.xs_string, true),
    XmlPropertyImportSpec.make(size,            "AbsoluteSegment",
        "Size",           BEtsAttributeTypeEnum.xs_int),
    XmlPropertyImportSpec.make(address,         "AbsoluteSegment",
        "Address",        BEtsAttributeTypeEnum.xs_int),
  };
}
