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
 * BEtsMediumType.
 *
 *   <MediumType Id="M-01" Number="1" Name="TP1" 
 * Text="KNX-Twisted pair medium with Primary-, Secondary-, Line-, Area- and Backbone-Coupling." />
 */
@NiagaraType
@NiagaraProperties({
  // Every property, including number and domainAddressLength, is declared as a String. Their
  // values are therefore held as text even though the specs type them as xs_unsignedShort;
  // Number="1" in the example is held as "1".
  @NiagaraProperty(
    name = "mediumTypeId",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "number",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "mediumTypeName",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "text",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "domainAddressLength",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  )
})
public final class BEtsMediumType
  extends BEtsImportableComponent
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "mediumTypeId"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code mediumTypeId} property.
   * @see #getMediumTypeId
   * @see #setMediumTypeId
   */
  public static final Property mediumTypeId = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code mediumTypeId} property.
   * @see #mediumTypeId
   */
  public String getMediumTypeId() { return getString(mediumTypeId); }

  /**
   * Set the {@code mediumTypeId} property.
   * @see #mediumTypeId
   */
  public void setMediumTypeId(String v) { setString(mediumTypeId, v, null); }

////////////////////////////////////////////////////////////////
// Property "number"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code number} property.
   * @see #getNumber
   * @see #setNumber
   */
  public static final Property number = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code number} property.
   * @see #number
   */
  public String getNumber() { return getString(number); }

  /**
   * Set the {@code number} property.
   * @see #number
   */
  public void setNumber(String v) { setString(number, v, null); }

////////////////////////////////////////////////////////////////
// Property "mediumTypeName"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code mediumTypeName} property.
   * @see #getMediumTypeName
   * @see #setMediumTypeName
   */
  public static final Property mediumTypeName = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code mediumTypeName} property.
   * @see #mediumTypeName
   */
  public String getMediumTypeName() { return getString(mediumTypeName); }

  /**
   * Set the {@code mediumTypeName} property.
   * @see #mediumTypeName
   */
  public void setMediumTypeName(String v) { setString(mediumTypeName, v, null); }

////////////////////////////////////////////////////////////////
// Property "text"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code text} property.
   * @see #getText
   * @see #setText
   */
  public static final Property text = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code text} property.
   * @see #text
   */
  public String getText() { return getString(text); }

  /**
   * Set the {@code text} property.
   * @see #text
   */
  public void setText(String v) { setString(text, v, null); }

////////////////////////////////////////////////////////////////
// Property "domainAddressLength"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code domainAddressLength} property.
   * @see #getDomainAddressLength
   * @see #setDomainAddressLength
   */
  public static final Property domainAddressLength = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code domainAddressLength} property.
   * @see #domainAddressLength
   */
  public String getDomainAddressLength() { return getString(domainAddressLength); }

  /**
   * Set the {@code domainAddressLength} property.
   * @see #domainAddressLength
   */
  public void setDomainAddressLength(String v) { setString(domainAddressLength, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }

  // BEtsMaskVersion points at a medium type through its MediumTypeRefId string, not through this
  // TYPE.
  public static final Type TYPE = Sys.loadType(BEtsMediumType.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BEtsMediumType()
  {
  }

  ///////////////////////////////////////////////////////////
  // Component
  ///////////////////////////////////////////////////////////

  @Override
  public String getIdPropertyName()
  {
    // The Id attribute, "M-01" in the example above, identifies a medium type. Returning the
    // slot's getName keeps the id name in step if the property is renamed.
    return mediumTypeId.getName();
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
    // A MediumType element has no child elements to import.
    return emptyChildImportSpecs;
  }
 

  // Id and Name read into mediumTypeId and mediumTypeName, so the attribute strings here, not the
  // slot names, must match the XML. Text keeps the whole description string from the example. The
  // example element has no DomainAddressLength attribute. The entries stay below the Property
  // fields so each slot is set before the array is built.
  private static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
  {
    XmlPropertyImportSpec.make(mediumTypeId, "MediumType", "Id", BEtsAttributeTypeEnum.xs_ID), 
    XmlPropertyImportSpec.make(number, "MediumType", "Number", BEtsAttributeTypeEnum.xs_unsignedShort), 
    XmlPropertyImportSpec.make(mediumTypeName, "MediumType", "Name", BEtsAttributeTypeEnum.knx_String255_t), 
    XmlPropertyImportSpec.make(text, "MediumType", "Text", BEtsAttributeTypeEnum.xs_string), 
    XmlPropertyImportSpec.make(domainAddressLength, "MediumType", "DomainAddressLength", BEtsAttributeTypeEnum.xs_unsignedShort), 
  };

}
