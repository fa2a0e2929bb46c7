package com.nordeRio.knxnetIp.ets.manufacturer;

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
 * This component represents the linkage of physical KNX device with
 * Application Program that runs on it.
 */
@NiagaraType
@NiagaraProperty(
  name = "refId",
  type = "String",
  defaultValue = "KnxStrings.EMPTY_STRING",
  flags = Flags.READONLY
)
public final class BEtsApplicationProgramRef extends BEtsImportableComponent
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "refId"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Reference to Application program ID in Linear list.
   * @see #getRefId
   * @see #setRefId
   */
  public static final Property refId = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code refId} property.
   * Reference to Application program ID in Linear list.
   * @see #refId
   */
  public String getRefId() { return getString(refId); }
  /**
   * Set the {@code refId} property.
   * Reference to Application program ID in Linear list.
   * @see #refId
   */
  public void setRefId(String v) { setString(refId, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  /**
   * This component has no id property of its own, so getIdPropertyName returns an empty name.
   * refId only points at an application program id, which is why it is imported as knx_IDREF
   * rather than xs_ID.
   */
  public static final Type TYPE = Sys.loadType(BEtsApplicationProgramRef.class); 
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public String getIdPropertyName() { return ""; }
  
////////////////////////////////////////////////////////////////
//Interface Methods
////////////////////////////////////////////////////////////////
  @Override
  public XmlPropertyImportSpec[] getImportSpecs() { return XML_PROPERTY_SPECS; }
  /**
   * No child elements are imported. An ApplicationProgramRef element contributes only its RefId
   * attribute.
   */
  @Override
  public XmlChildImportSpec[] getImportChildSpecs() { return emptyChildImportSpecs; }

////////////////////////////////////////////////////////////////
//Import properties
////////////////////////////////////////////////////////////////  
  public static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
  {
    XmlPropertyImportSpec.make(refId,       "ApplicationProgramRef",
        "RefId",        BEtsAttributeTypeEnum.knx_IDREF),
  };

}
