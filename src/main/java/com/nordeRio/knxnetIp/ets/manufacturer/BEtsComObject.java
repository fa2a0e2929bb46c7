/*
 * Holds one communication object from an ETS manufacturer XML file as a Niagara component with
 * fifteen read-only properties: identifiers and texts, priority, object size, six enable flags and
 * a datapoint type. XML_PROPERTY_SPECS maps each property to an attribute of the ComObject
 * element, and the overrides of getImportSpecs, getImportChildSpecs and getIdPropertyName expose
 * that mapping, the child specs and the key property to BEtsImportableComponent. Callers that need
 * validated values use the overloads taking a BEtsProjectFile, which throw IllegalStateException
 * on an unspecified value and reduce each flag to a boolean. The plain getters return the stored
 * values unchecked.
 */
package com.nordeRio.knxnetIp.ets.manufacturer;

import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;
import com.nordeRio.knxnetIp.ets.BEtsImportableComponent;
import com.nordeRio.knxnetIp.ets.BEtsProjectFile;
import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsComObjectPriorityEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsEnableEnum;
import com.nordeRio.knxnetIp.ets.project.IFlagsAncestor;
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
 * The annotations below describe the same slots that the generated Property fields and accessors
 * implement, so a property added here also needs its slot field, its getter and setter, and an
 * entry in XML_PROPERTY_SPECS.
 */
@NiagaraType
@NiagaraProperties(
{
  // Every property carries Flags.READONLY, which keeps users from editing them; the setters below
  // can still write the values during import.
  @NiagaraProperty(name = "comObjectId", type = "String", defaultValue = "KnxStrings.EMPTY_STRING", flags = Flags.READONLY),
  @NiagaraProperty(name = "comObjectName", type = "String", defaultValue = "KnxStrings.EMPTY_STRING", flags = Flags.READONLY),
  @NiagaraProperty(name = "text", type = "String", defaultValue = "KnxStrings.EMPTY_STRING", flags = Flags.READONLY),
  @NiagaraProperty(name = "number", type = "String", defaultValue = "KnxStrings.EMPTY_STRING", flags = Flags.READONLY),
  @NiagaraProperty(name = "functionText", type = "String", defaultValue = "KnxStrings.EMPTY_STRING", flags = Flags.READONLY),
  @NiagaraProperty(name = "visibleDescription", type = "String", defaultValue = "KnxStrings.EMPTY_STRING", flags = Flags.READONLY),
  @NiagaraProperty(name = "priority", type = "BEtsComObjectPriorityEnum", defaultValue = "BEtsComObjectPriorityEnum.DEFAULT", flags = Flags.READONLY),
  @NiagaraProperty(name = "objectSize", type = "BKnxComObjectSizeEnum", defaultValue = "BKnxComObjectSizeEnum.DEFAULT", flags = Flags.READONLY),
  @NiagaraProperty(name = "readFlag", type = "BEtsEnableEnum", defaultValue = "BEtsEnableEnum.DEFAULT", flags = Flags.READONLY),
  @NiagaraProperty(name = "writeFlag", type = "BEtsEnableEnum", defaultValue = "BEtsEnableEnum.DEFAULT", flags = Flags.READONLY),
  @NiagaraProperty(name = "communicationFlag", type = "BEtsEnableEnum", defaultValue = "BEtsEnableEnum.DEFAULT", flags = Flags.READONLY),
  @NiagaraProperty(name = "transmitFlag", type = "BEtsEnableEnum", defaultValue = "BEtsEnableEnum.DEFAULT", flags = Flags.READONLY),
  @NiagaraProperty(name = "updateFlag", type = "BEtsEnableEnum", defaultValue = "BEtsEnableEnum.DEFAULT", flags = Flags.READONLY),
  @NiagaraProperty(name = "readOnInitFlag", type = "BEtsEnableEnum", defaultValue = "BEtsEnableEnum.DEFAULT", flags = Flags.READONLY),
  @NiagaraProperty(name = "datapointType", type = "String", defaultValue = "KnxStrings.EMPTY_STRING", flags = Flags.READONLY)
})
public final class BEtsComObject
  extends BEtsImportableComponent
  implements IFlagsAncestor
{

////////////////////////////////////////////////////////////////
// Property "comObjectId"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>comObjectId</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#getComObjectId
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#setComObjectId
   */
  public static final Property comObjectId = newProperty(Flags.READONLY, "", null);

  /**
   * Get the <code>comObjectId</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#comObjectId
   */
  public String getComObjectId()
  {
    // Returns the ETS Id attribute, which getIdPropertyName names as the key of this component and
    // which every IllegalStateException message below appends to identify the object.
    return getString(comObjectId);
  }

  /**
   * Set the <code>comObjectId</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#comObjectId
   */
  public void setComObjectId(String v)
  {
    // Setters pass a null Context, as the generated accessors do.
    setString(comObjectId, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "comObjectName"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>comObjectName</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#getComObjectName
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#setComObjectName
   */
  public static final Property comObjectName = newProperty(Flags.READONLY, "", null);

  /**
   * Get the <code>comObjectName</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#comObjectName
   */
  public String getComObjectName()
  {
    // Holds the Name attribute, imported as a knx_String50_t value.
    return getString(comObjectName);
  }

  /**
   * Set the <code>comObjectName</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#comObjectName
   */
  public void setComObjectName(String v)
  {
    // Writes the Name attribute value; the setter does no length check against the String50 type
    // it is imported as.
    setString(comObjectName, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "text"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>text</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#getText
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#setText
   */
  public static final Property text = newProperty(Flags.READONLY, "", null);

  /**
   * Get the <code>text</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#text
   */
  public String getText()
  {
    // Holds the Text attribute, imported as a knx_String255_t value.
    return getString(text);
  }

  /**
   * Set the <code>text</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#text
   */
  public void setText(String v)
  {
    // Writes the Text attribute value with no length check of its own.
    setString(text, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "number"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>number</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#getNumber
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#setNumber
   */
  public static final Property number = newProperty(Flags.READONLY, "", null);

  /**
   * Get the <code>number</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#number
   */
  public String getNumber()
  {
    // Kept as a String even though the XML attribute is typed xs_unsignedInt, so callers that need
    // the number must parse it themselves and handle the empty default.
    return getString(number);
  }

  /**
   * Set the <code>number</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#number
   */
  public void setNumber(String v)
  {
    // Accepts any string, including non-numeric text, because the property is a String.
    setString(number, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "functionText"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>functionText</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#getFunctionText
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#setFunctionText
   */
  public static final Property functionText = newProperty(Flags.READONLY, "", null);

  /**
   * Get the <code>functionText</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#functionText
   */
  public String getFunctionText()
  {
    // Holds the FunctionText attribute, imported as a knx_String255_t value.
    return getString(functionText);
  }

  /**
   * Set the <code>functionText</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#functionText
   */
  public void setFunctionText(String v)
  {
    // Writes the FunctionText attribute value with no length check of its own.
    setString(functionText, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "visibleDescription"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>visibleDescription</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#getVisibleDescription
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#setVisibleDescription
   */
  public static final Property visibleDescription = newProperty(Flags.READONLY, "", null);

  /**
   * Get the <code>visibleDescription</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#visibleDescription
   */
  public String getVisibleDescription()
  {
    // Its import spec passes true as a fifth argument, the same position marked optional on the
    // priority spec, so this value can stay at its empty default.
    return getString(visibleDescription);
  }

  /**
   * Set the <code>visibleDescription</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#visibleDescription
   */
  public void setVisibleDescription(String v)
  {
    // Writes the VisibleDescription attribute value.
    setString(visibleDescription, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "priority"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>priority</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#getPriority
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#setPriority
   */
  public static final Property priority = newProperty(Flags.READONLY, BEtsComObjectPriorityEnum.DEFAULT, null);

  /**
   * Get the <code>priority</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#priority
   */
  public BEtsComObjectPriorityEnum getPriority()
  {
    // The cast holds because the slot default is a BEtsComObjectPriorityEnum and the typed setter
    // only stores that type; this getter does not reject the unspecified value, unlike
    // getPriority(BEtsProjectFile).
    return (BEtsComObjectPriorityEnum) get(priority);
  }

  /**
   * Set the <code>priority</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#priority
   */
  public void setPriority(BEtsComObjectPriorityEnum v)
  {
    set(priority, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "objectSize"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>objectSize</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#getObjectSize
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#setObjectSize
   */
  public static final Property objectSize = newProperty(Flags.READONLY, BKnxComObjectSizeEnum.DEFAULT, null);

  /**
   * Get the <code>objectSize</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#objectSize
   */
  public BKnxComObjectSizeEnum getObjectSize()
  {
    // Returns the stored size unchecked, DEFAULT included; getObjectSize(BEtsProjectFile) is the
    // variant that rejects DEFAULT.
    return (BKnxComObjectSizeEnum) get(objectSize);
  }

  /**
   * Set the <code>objectSize</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#objectSize
   */
  public void setObjectSize(BKnxComObjectSizeEnum v)
  {
    set(objectSize, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "readFlag"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>readFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#getReadFlag
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#setReadFlag
   */
  public static final Property readFlag = newProperty(Flags.READONLY, BEtsEnableEnum.DEFAULT, null);

  /**
   * Get the <code>readFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#readFlag
   */
  public BEtsEnableEnum getReadFlag()
  {
    // Returns the raw tri-state enum, including unspecified; getReadFlag(BEtsProjectFile) turns it
    // into a boolean.
    return (BEtsEnableEnum) get(readFlag);
  }

  /**
   * Set the <code>readFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#readFlag
   */
  public void setReadFlag(BEtsEnableEnum v)
  {
    set(readFlag, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "writeFlag"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>writeFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#getWriteFlag
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#setWriteFlag
   */
  public static final Property writeFlag = newProperty(Flags.READONLY, BEtsEnableEnum.DEFAULT, null);

  /**
   * Get the <code>writeFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#writeFlag
   */
  public BEtsEnableEnum getWriteFlag()
  {
    // Returns the raw enum unchecked; getWriteFlag(BEtsProjectFile) turns it into a boolean.
    return (BEtsEnableEnum) get(writeFlag);
  }

  /**
   * Set the <code>writeFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#writeFlag
   */
  public void setWriteFlag(BEtsEnableEnum v)
  {
    set(writeFlag, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "communicationFlag"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>communicationFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#getCommunicationFlag
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#setCommunicationFlag
   */
  public static final Property communicationFlag = newProperty(Flags.READONLY, BEtsEnableEnum.DEFAULT, null);

  /**
   * Get the <code>communicationFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#communicationFlag
   */
  public BEtsEnableEnum getCommunicationFlag()
  {
    // Returns the raw enum unchecked; getCommunicationFlag(BEtsProjectFile) turns it into a
    // boolean.
    return (BEtsEnableEnum) get(communicationFlag);
  }

  /**
   * Set the <code>communicationFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#communicationFlag
   */
  public void setCommunicationFlag(BEtsEnableEnum v)
  {
    set(communicationFlag, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "transmitFlag"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>transmitFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#getTransmitFlag
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#setTransmitFlag
   */
  public static final Property transmitFlag = newProperty(Flags.READONLY, BEtsEnableEnum.DEFAULT, null);

  /**
   * Get the <code>transmitFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#transmitFlag
   */
  public BEtsEnableEnum getTransmitFlag()
  {
    // Returns the raw enum unchecked; getTransmitFlag(BEtsProjectFile) turns it into a boolean.
    return (BEtsEnableEnum) get(transmitFlag);
  }

  /**
   * Set the <code>transmitFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#transmitFlag
   */
  public void setTransmitFlag(BEtsEnableEnum v)
  {
    set(transmitFlag, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "updateFlag"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>updateFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#getUpdateFlag
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#setUpdateFlag
   */
  public static final Property updateFlag = newProperty(Flags.READONLY, BEtsEnableEnum.DEFAULT, null);

  /**
   * Get the <code>updateFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#updateFlag
   */
  public BEtsEnableEnum getUpdateFlag()
  {
    // Returns the raw enum unchecked; getUpdateFlag(BEtsProjectFile) turns it into a boolean.
    return (BEtsEnableEnum) get(updateFlag);
  }

  /**
   * Set the <code>updateFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#updateFlag
   */
  public void setUpdateFlag(BEtsEnableEnum v)
  {
    set(updateFlag, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "readOnInitFlag"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>readOnInitFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#getReadOnInitFlag
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#setReadOnInitFlag
   */
  public static final Property readOnInitFlag = newProperty(Flags.READONLY, BEtsEnableEnum.DEFAULT, null);

  /**
   * Get the <code>readOnInitFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#readOnInitFlag
   */
  public BEtsEnableEnum getReadOnInitFlag()
  {
    // Returns the raw enum unchecked; getReadOnInitFlag(BEtsProjectFile) turns it into a boolean.
    return (BEtsEnableEnum) get(readOnInitFlag);
  }

  /**
   * Set the <code>readOnInitFlag</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#readOnInitFlag
   */
  public void setReadOnInitFlag(BEtsEnableEnum v)
  {
    set(readOnInitFlag, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "datapointType"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>datapointType</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#getDatapointType
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#setDatapointType
   */
  public static final Property datapointType = newProperty(Flags.READONLY, "", null);

  /**
   * Get the <code>datapointType</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#datapointType
   */
  public String getDatapointType()
  {
    // Holds the DatapointType attribute text as imported with type knx_IDREFS; the string is
    // stored whole and not split or resolved here.
    return getString(datapointType);
  }

  /**
   * Set the <code>datapointType</code> property.
   * @see com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObject#datapointType
   */
  public void setDatapointType(String v)
  {
    // Its import spec is passed true as an optional flag, so the value may remain the empty
    // default after import.
    setString(datapointType, v, null);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType()
  {
    // Returns the static TYPE so the Niagara type system resolves this class's slots.
    return TYPE;
  }

  // Loaded once when the class initialises; getType depends on it.
  public static final Type TYPE = Sys.loadType(BEtsComObject.class);

  // Ignores the project file and returns the stored string unchanged, so unlike the checked
  // getters below it never throws, even when the value is empty.
  public String getDatapointType(BEtsProjectFile kpf)
    throws Exception
  {
    return getDatapointType();
  }

  // Validated priority for callers holding a project file; the file argument is not consulted,
  // only the stored property.
  @Override
  public BEtsComObjectPriorityEnum getPriority(BEtsProjectFile kpf)
    throws Exception
  {
    // Example: a ComObject with Id "X" whose priority was never set to a concrete value throws
    // with the message ending in "X" instead of returning unspecified.
    if (getPriority().equals(BEtsComObjectPriorityEnum.unspecified))
      throw new IllegalStateException("'Priority' unspecified for a BEtsComObject " + getComObjectId());
    // Reads the property a second time rather than caching it; both reads see the same value
    // unless the slot changes in between.
    return getPriority();
  }

  // Validated object size; as with the other checked overloads, the project file is not used.
  @Override
  public BKnxComObjectSizeEnum getObjectSize(BEtsProjectFile kpf)
    throws Exception
  {
    // Unlike the priority and flag checks, this tests against DEFAULT, the value the slot starts
    // with, so a size never written by import makes the call throw.
    if (getObjectSize().equals(BKnxComObjectSizeEnum.DEFAULT))
      throw new IllegalStateException("'ComObjectSize' unspecified for a BEtsComObject " + getComObjectId());
    // Any value other than DEFAULT is returned as stored.
    return getObjectSize();
  }

  // Converts the tri-state read flag to a boolean, refusing to guess when the value is
  // unspecified.
  @Override
  public boolean getReadFlag(BEtsProjectFile kpf)
    throws Exception
  {
    // Throws on unspecified, naming the ComObject by its Id so the failing object can be found in
    // the imported data.
    if (getReadFlag().equals(BEtsEnableEnum.unspecified))
      throw new IllegalStateException("'ReadFlag' unspecified for a BEtsComObject " + getComObjectId());
    // Only Enabled maps to true; every other non-unspecified value of BEtsEnableEnum yields false.
    return getReadFlag().equals(BEtsEnableEnum.Enabled);
  }

  // Same tri-state check and conversion as getReadFlag(BEtsProjectFile), applied to the write
  // flag.
  @Override
  public boolean getWriteFlag(BEtsProjectFile kpf)
    throws Exception
  {
    // Throws on unspecified with the ComObject Id in the message.
    if (getWriteFlag().equals(BEtsEnableEnum.unspecified))
      throw new IllegalStateException("'WriteFlag' unspecified for a BEtsComObject " + getComObjectId());
    // Only Enabled yields true; any other remaining value yields false.
    return getWriteFlag().equals(BEtsEnableEnum.Enabled);
  }

  // Same tri-state check and conversion, applied to the communication flag.
  @Override
  public boolean getCommunicationFlag(BEtsProjectFile kpf)
    throws Exception
  {
    // Throws on unspecified with the ComObject Id in the message.
    if (getCommunicationFlag().equals(BEtsEnableEnum.unspecified))
      throw new IllegalStateException("'CommunicationFlag' unspecified for a BEtsComObject " + getComObjectId());
    // Only Enabled yields true; any other remaining value yields false.
    return getCommunicationFlag().equals(BEtsEnableEnum.Enabled);
  }

  // Same tri-state check and conversion, applied to the transmit flag.
  @Override
  public boolean getTransmitFlag(BEtsProjectFile kpf)
    throws Exception
  {
    // Throws on unspecified with the ComObject Id in the message.
    if (getTransmitFlag().equals(BEtsEnableEnum.unspecified))
      throw new IllegalStateException("'TransmitFlag' unspecified for a BEtsComObject " + getComObjectId());
    // Only Enabled yields true; any other remaining value yields false.
    return getTransmitFlag().equals(BEtsEnableEnum.Enabled);
  }

  // Same tri-state check and conversion, applied to the update flag.
  @Override
  public boolean getUpdateFlag(BEtsProjectFile kpf)
    throws Exception
  {
    // Throws on unspecified with the ComObject Id in the message.
    if (getUpdateFlag().equals(BEtsEnableEnum.unspecified))
      throw new IllegalStateException("'UpdateFlag' unspecified for a BEtsComObject " + getComObjectId());
    // Only Enabled yields true; any other remaining value yields false.
    return getUpdateFlag().equals(BEtsEnableEnum.Enabled);
  }

  // Same tri-state check and conversion, applied to the read-on-init flag.
  @Override
  public boolean getReadOnInitFlag(BEtsProjectFile kpf)
    throws Exception
  {
    // Throws on unspecified with the ComObject Id in the message.
    if (getReadOnInitFlag().equals(BEtsEnableEnum.unspecified))
      throw new IllegalStateException("'ReadOnInitFlag' unspecified for a BEtsComObject " + getComObjectId());
    // Only Enabled yields true; any other remaining value yields false.
    return getReadOnInitFlag().equals(BEtsEnableEnum.Enabled);
  }

  // Names the property that serves as this component's identifier.
  @Override
  public String getIdPropertyName()
  {
    // Returns the slot name, "comObjectId", taken from the Property itself so the name stays in
    // step with the declared slot.
    return comObjectId.getName();
  }

  // Overriding XML Import Specs:
  @Override
  public XmlPropertyImportSpec[] getImportSpecs()
  {
    // Returns the shared static XML_PROPERTY_SPECS array, one entry per property, each pairing a
    // Property with the ComObject element, an attribute name and a BEtsAttributeTypeEnum; priority
    // additionally passes true marked optional and "Low", and visibleDescription and datapointType
    // also pass true.
    return XML_PROPERTY_SPECS;
  }

  // ComObject data is taken only from attributes, so this returns the inherited
  // emptyChildImportSpecs rather than specs declared in this class.
  @Override
  public XmlChildImportSpec[] getImportChildSpecs()
  {
    // Reuses the superclass's shared array rather than allocating one per call.
    return emptyChildImportSpecs;
  }

  // static declaration of XMLPropertyImportSpecs:
  public static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
    {
      XmlPropertyImportSpec.make(comObjectId, "ComObject", "Id", BEtsAttributeTypeEnum.xs_ID),
      XmlPropertyImportSpec.make(comObjectName, "ComObject", "Name", BEtsAttributeTypeEnum.knx_String50_t),
      XmlPropertyImportSpec.make(text, "ComObject", "Text", BEtsAttributeTypeEnum.knx_String255_t),
      XmlPropertyImportSpec.make(number, "ComObject", "Number", BEtsAttributeTypeEnum.xs_unsignedInt),
      XmlPropertyImportSpec.make(functionText, "ComObject", "FunctionText", BEtsAttributeTypeEnum.knx_String255_t),
      XmlPropertyImportSpec.make(visibleDescription, "ComObject", "VisibleDescription", BEtsAttributeTypeEnum.xs_string, true),
      XmlPropertyImportSpec.make(priority, "ComObject", "Priority", BEtsAttributeTypeEnum.knx_ComObjectPriority_t, /*optional*/ true, "Low"),
      XmlPropertyImportSpec.make(objectSize, "ComObject", "ObjectSize", BEtsAttributeTypeEnum.knx_ComObjectSize_t),
      XmlPropertyImportSpec.make(readFlag, "ComObject", "ReadFlag", BEtsAttributeTypeEnum.xs_string),
      XmlPropertyImportSpec.make(writeFlag, "ComObject", "WriteFlag", BEtsAttributeTypeEnum.xs_string),
      XmlPropertyImportSpec.make(communicationFlag, "ComObject", "CommunicationFlag", BEtsAttributeTypeEnum.xs_string),
      XmlPropertyImportSpec.make(transmitFlag, "ComObject", "TransmitFlag", BEtsAttributeTypeEnum.xs_string),
      XmlPropertyImportSpec.make(updateFlag, "ComObject", "UpdateFlag", BEtsAttributeTypeEnum.xs_string),
      XmlPropertyImportSpec.make(readOnInitFlag, "ComObject", "ReadOnInitFlag", BEtsAttributeTypeEnum.xs_string),
      XmlPropertyImportSpec.make(datapointType, "ComObject", "DatapointType", BEtsAttributeTypeEnum.knx_IDREFS, true),
    };
}
