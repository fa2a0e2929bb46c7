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
 * BEtsHawkConfigurationData.
 *
 *  <HawkConfigurationData LegacyVersion="1.2">
 *<MemorySegments>
 *<MemorySegment MemoryType="EepromMemory" Length="4096">
 *<Location AddressSpace="BcuAddressSpace" StartAddress="0" />
 *</MemorySegment>
 *</MemorySegments>
 *<Ets3SystemPlugin>
 *<![CDATA[IAEMKRIFCxIHEEISDENIEhMHEg0xX01fMDYzMEwMMTBfR1JUTVUaCRIHEgUeCAgHDh8IDxk=]]>
 *</Ets3SystemPlugin>
 *</HawkConfigurationData>
 *
 */
@NiagaraType
@NiagaraProperties({
    // Both properties are read-only with an empty default. The block between the BAJA AUTO
    // GENERATED markers is rebuilt from these annotations, so changes belong here rather than in
    // that block.
    @NiagaraProperty(
      name = "legacyVersion",
      type = "String",
      defaultValue = "KnxStrings.EMPTY_STRING",
      flags = Flags.READONLY
    ),
    @NiagaraProperty(
      name = "ets3SystemPlugin",
      type = "String",
      defaultValue = "KnxStrings.EMPTY_STRING",
      flags = Flags.READONLY
    )
})
public final class BEtsHawkConfigurationData
  extends BEtsImportableComponent
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "legacyVersion"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code legacyVersion} property.
   * @see #getLegacyVersion
   * @see #setLegacyVersion
   */
  public static final Property legacyVersion = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code legacyVersion} property.
   * @see #legacyVersion
   */
  public String getLegacyVersion() { return getString(legacyVersion); }

  /**
   * Set the {@code legacyVersion} property.
   * @see #legacyVersion
   */
  public void setLegacyVersion(String v) { setString(legacyVersion, v, null); }

////////////////////////////////////////////////////////////////
// Property "ets3SystemPlugin"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code ets3SystemPlugin} property.
   * @see #getEts3SystemPlugin
   * @see #setEts3SystemPlugin
   */
  public static final Property ets3SystemPlugin = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code ets3SystemPlugin} property.
   * @see #ets3SystemPlugin
   */
  public String getEts3SystemPlugin() { return getString(ets3SystemPlugin); }

  /**
   * Set the {@code ets3SystemPlugin} property.
   * @see #ets3SystemPlugin
   */
  public void setEts3SystemPlugin(String v) { setString(ets3SystemPlugin, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BEtsHawkConfigurationData.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BEtsHawkConfigurationData()
  {
  }

  ///////////////////////////////////////////////////////////
  // Component
  ///////////////////////////////////////////////////////////

  @Override
  public String getIdPropertyName()
  {
    // No import spec here reads an id attribute, so this element has no id property and an empty
    // name is returned.
    return "";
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
    return XML_CHILDREN_SPECS;
  }
  
  // Both entries read from the HawkConfigurationData element itself, and both pass the trailing
  // true flag. They must stay below the Property fields, which static initialization fills first.
  private static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
  {
    XmlPropertyImportSpec.make(legacyVersion, "HawkConfigurationData", "LegacyVersion", BEtsAttributeTypeEnum.xs_string, true), 
    XmlPropertyImportSpec.make(ets3SystemPlugin, "HawkConfigurationData", "Ets3SystemPlugin", BEtsAttributeTypeEnum.xs_string, true), 
  };

  // Each MemorySegment found inside a MemorySegments element, as in the example above, becomes a
  // BEtsMemorySegment child. Location is not listed here because BEtsMemorySegment reads it
  // through its own property specs.
  public static final XmlChildImportSpec[] XML_CHILDREN_SPECS =
  {
    XmlChildImportSpec.make("MemorySegment", BEtsMemorySegment.TYPE.getTypeName(), "MemorySegments"),
  };

}
