package com.nordeRio.knxnetIp.ets.manufacturer;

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
 * Imported from a Hardware element. Its Product and Hardware2Program child elements become
 * BEtsProduct and BEtsHardware2Program components, as listed in XML_CHILDREN_SPECS.
 */
@NiagaraType
@NiagaraProperties({
  @NiagaraProperty(
    name = "hardwareId",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "hardwareName",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "isCoupler",
    type = "boolean",
    defaultValue = "false",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "isIpEnabled",
    type = "boolean",
    defaultValue = "false",
    flags = Flags.READONLY
  )
})
public final class BEtsHardware
  extends BEtsImportableComponent
{
////////////////////////////////////////////////////////////////
// Property "hardwareId"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code hardwareId} property.
   * 
   * @see #getHardwareId
   * @see #setHardwareId
   */
  public static final Property hardwareId = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code hardwareId} property.
   * 
   * @see #hardwareId
   */
  public String getHardwareId()
  {
    return getString(hardwareId);
  }

  /**
   * Set the {@code hardwareId} property.
   * 
   * @see #hardwareId
   */
  public void setHardwareId(String v)
  {
    setString(hardwareId, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "hardwareName"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code hardwareName} property.
   * 
   * @see #getHardwareName
   * @see #setHardwareName
   */
  public static final Property hardwareName = newProperty(Flags.READONLY,
    "",
    null
  );

  /**
   * Get the {@code hardwareName} property.
   * 
   * @see #hardwareName
   */
  public String getHardwareName()
  {
    return getString(hardwareName);
  }

  /**
   * Set the {@code hardwareName} property.
   * 
   * @see #hardwareName
   */
  public void setHardwareName(String v)
  {
    setString(hardwareName, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "isCoupler"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code isCoupler} property.
   * 
   * @see #getIsCoupler
   * @see #setIsCoupler
   */
  public static final Property isCoupler = newProperty(Flags.READONLY,
    false,
    null
  );

  /**
   * Get the {@code isCoupler} property.
   * 
   * @see #isCoupler
   */
  public boolean getIsCoupler()
  {
    return getBoolean(isCoupler);
  }

  /**
   * Set the {@code isCoupler} property.
   * 
   * @see #isCoupler
   */
  public void setIsCoupler(boolean v)
  {
    setBoolean(isCoupler, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "isIpEnabled"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code isIpEnabled} property.
   * 
   * @see #getIsIpEnabled
   * @see #setIsIpEnabled
   */
  public static final Property isIpEnabled = newProperty(Flags.READONLY,
    false,
    null
  );

  /**
   * Get the {@code isIpEnabled} property.
   * 
   * @see #isIpEnabled
   */
  public boolean getIsIpEnabled()
  {
    return getBoolean(isIpEnabled);
  }

  /**
   * Set the {@code isIpEnabled} property.
   * 
   * @see #isIpEnabled
   */
  public void setIsIpEnabled(boolean v)
  {
    setBoolean(isIpEnabled, v, null);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BEtsHardware.class);

////////////////////////////////////////////////////////////////
// Kxml Importable
////////////////////////////////////////////////////////////////
  @Override
  public String getIdPropertyName()
  {
    // The Id attribute, mapped as xs:ID below, is the key slot for this element.
    return hardwareId.getName();
  }

  @Override
  public XmlPropertyImportSpec[] getImportSpecs()
  {
    // Id and Name carry no trailing flag and so are required. IsCoupler and IsIPEnabled are
    // optional with the default "0", so a Hardware element without them imports as false, matching
    // the slot defaults. The XML name is spelled IsIPEnabled while the slot is isIpEnabled;
    // matching uses the string given in the spec, not the slot name.
    return XML_PROPERTY_SPECS;
  }

  @Override
  public XmlChildImportSpec[] getImportChildSpecs()
  {
    // Each child entry ties an XML element name to a Niagara type name. That name is taken from
    // the class's TYPE rather than a literal string, so it follows the type's registration.
    return XML_CHILDREN_SPECS;
  }

  ////////////////////////////////////////////////////////////////
  // Attributes
  ////////////////////////////////////////////////////////////////

  private static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS = {
    // @formatter:off
    XmlPropertyImportSpec.make(BEtsHardware.hardwareId,
      "Hardware",
      "Id",
      BEtsAttributeTypeEnum.xs_ID
    ),
    XmlPropertyImportSpec.make(BEtsHardware.hardwareName,
      "Hardware",
      "Name",
      BEtsAttributeTypeEnum.xs_string
    ),
    XmlPropertyImportSpec.make(BEtsHardware.isCoupler,
      "Hardware",
      "IsCoupler",
      BEtsAttributeTypeEnum.xs_boolean,
      true,      // not required
      "0"       // default given to attribute
    ),
    XmlPropertyImportSpec.make(BEtsHardware.isIpEnabled,
      "Hardware",
      "IsIPEnabled",
      BEtsAttributeTypeEnum.xs_boolean,
      true,        // not required
      "0"        // default given to attribute
    )
    // @formatter:on
  };

  ////////////////////////////////////////////////////////////////
  // Children
  ////////////////////////////////////////////////////////////////
  private static final XmlChildImportSpec[] XML_CHILDREN_SPECS = {
    XmlChildImportSpec.make("Product", BEtsProduct.TYPE.getTypeName(), "Products"),
    XmlChildImportSpec.make("Hardware2Program", BEtsHardware2Program.TYPE.getTypeName(), "Hardware2Programs")
  };

}
