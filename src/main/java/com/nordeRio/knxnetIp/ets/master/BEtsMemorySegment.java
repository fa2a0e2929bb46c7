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
 * BEtsMemorySegment.
 *
 *  <MemorySegment MemoryType="EepromMemory" Length="4096">
 *<Location AddressSpace="BcuAddressSpace" StartAddress="0" />
 *</MemorySegment>
 *   
 */
@NiagaraType
@NiagaraProperties({
    // startAddress defaults to -1, not 0, so a segment whose StartAddress was never set can be
    // told apart from StartAddress="0" in the example. length defaults to 0.
    @NiagaraProperty(
      name = "memoryType",
      type = "String",
      defaultValue = "KnxStrings.EMPTY_STRING",
      flags = Flags.READONLY
    ),
    @NiagaraProperty(
      name = "length",
      type = "int",
      defaultValue = "0",
      flags = Flags.READONLY
    ),
    @NiagaraProperty(
      name = "addressSpace",
      type = "String",
      defaultValue = "KnxStrings.EMPTY_STRING",
      flags = Flags.READONLY
    ),
    @NiagaraProperty(
      name = "startAddress",
      type = "int",
      defaultValue = "-1",
      flags = Flags.READONLY
    )
})
public final class BEtsMemorySegment
  extends BEtsImportableComponent
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "memoryType"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code memoryType} property.
   * @see #getMemoryType
   * @see #setMemoryType
   */
  public static final Property memoryType = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code memoryType} property.
   * @see #memoryType
   */
  public String getMemoryType() { return getString(memoryType); }

  /**
   * Set the {@code memoryType} property.
   * @see #memoryType
   */
  public void setMemoryType(String v) { setString(memoryType, v, null); }

////////////////////////////////////////////////////////////////
// Property "length"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code length} property.
   * @see #getLength
   * @see #setLength
   */
  public static final Property length = newProperty(Flags.READONLY, 0, null);

  /**
   * Get the {@code length} property.
   * @see #length
   */
  public int getLength() { return getInt(length); }

  /**
   * Set the {@code length} property.
   * @see #length
   */
  public void setLength(int v) { setInt(length, v, null); }

////////////////////////////////////////////////////////////////
// Property "addressSpace"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code addressSpace} property.
   * @see #getAddressSpace
   * @see #setAddressSpace
   */
  public static final Property addressSpace = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code addressSpace} property.
   * @see #addressSpace
   */
  public String getAddressSpace() { return getString(addressSpace); }

  /**
   * Set the {@code addressSpace} property.
   * @see #addressSpace
   */
  public void setAddressSpace(String v) { setString(addressSpace, v, null); }

////////////////////////////////////////////////////////////////
// Property "startAddress"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code startAddress} property.
   * @see #getStartAddress
   * @see #setStartAddress
   */
  public static final Property startAddress = newProperty(Flags.READONLY, -1, null);

  /**
   * Get the {@code startAddress} property.
   * @see #startAddress
   */
  public int getStartAddress() { return getInt(startAddress); }

  /**
   * Set the {@code startAddress} property.
   * @see #startAddress
   */
  public void setStartAddress(int v) { setInt(startAddress, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }

  // BEtsHawkConfigurationData creates its MemorySegment children from this type's name, so
  // renaming or moving the class changes that spec.
  public static final Type TYPE = Sys.loadType(BEtsMemorySegment.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BEtsMemorySegment()
  {
  }

  ///////////////////////////////////////////////////////////
  // Component
  ///////////////////////////////////////////////////////////

  @Override
  public String getIdPropertyName()
  {
    // No spec here reads an id attribute, so segments have no id property and an empty name is
    // returned.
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
    // Location is read through property specs rather than as a child, so no child specs are
    // needed.
    return emptyChildImportSpecs;
  }
 

  // The last two entries read the nested Location element rather than MemorySegment, so one
  // segment holds both. The example yields memoryType "EepromMemory", length 4096, addressSpace
  // "BcuAddressSpace" and startAddress 0. Kept below the Property fields so the slots exist before
  // the array is built.
  public static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
  {
    XmlPropertyImportSpec.make(memoryType, "MemorySegment", "MemoryType", BEtsAttributeTypeEnum.xs_string), 
    XmlPropertyImportSpec.make(length, "MemorySegment", "Length", BEtsAttributeTypeEnum.xs_unsignedInt), 
    XmlPropertyImportSpec.make(addressSpace, "Location", "AddressSpace", BEtsAttributeTypeEnum.xs_string), 
    XmlPropertyImportSpec.make(startAddress, "Location", "StartAddress", BEtsAttributeTypeEnum.xs_unsignedInt), 
  };

}
