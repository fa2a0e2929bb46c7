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
 * BEtsComObjectRef is used for finding the com object using the id
 *
 */
@NiagaraType
@NiagaraProperties({
  //@formatter:off
  @NiagaraProperty(
    name = "comObjectRefId",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "refId",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "comObjectRefName",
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
    name = "tag",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "functionText",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "visibleDescription",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "priority",
    type = "BEtsComObjectPriorityEnum",
    defaultValue = "BEtsComObjectPriorityEnum.DEFAULT",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "objectSize",
    type = "BKnxComObjectSizeEnum",
    defaultValue = "BKnxComObjectSizeEnum.DEFAULT",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "readFlag",
    type = "BEtsEnableEnum",
    defaultValue = "BEtsEnableEnum.DEFAULT",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "writeFlag",
    type = "BEtsEnableEnum",
    defaultValue = "BEtsEnableEnum.DEFAULT",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "communicationFlag",
    type = "BEtsEnableEnum",
    defaultValue = "BEtsEnableEnum.DEFAULT",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "transmitFlag",
    type = "BEtsEnableEnum",
    defaultValue = "BEtsEnableEnum.DEFAULT",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "updateFlag",
    type = "BEtsEnableEnum",
    defaultValue = "BEtsEnableEnum.DEFAULT",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "readOnInitFlag",
    type = "BEtsEnableEnum",
    defaultValue = "BEtsEnableEnum.DEFAULT",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "datapointType",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  )
  //@formatter:on
  })
public final class BEtsComObjectRef extends BEtsImportableComponent
  implements IFlagsAncestor
{
////////////////////////////////////////////////////////////////
// Property "comObjectRefId"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code comObjectRefId} property.
   * 
   * @see #getComObjectRefId
   * @see #setComObjectRefId
   */
  public static final Property comObjectRefId = newProperty(Flags.READONLY, "",
    null
  );

  /**
   * Get the {@code comObjectRefId} property.
   * 
   * @see #comObjectRefId
   */
  public String getComObjectRefId()
  {
    return getString(comObjectRefId);
  }

  /**
   * Set the {@code comObjectRefId} property.
   * 
   * @see #comObjectRefId
   */
  public void setComObjectRefId(String v)
  {
    setString(comObjectRefId, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "refId"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code refId} property.
   * 
   * @see #getRefId
   * @see #setRefId
   */
  public static final Property refId = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code refId} property.
   * 
   * @see #refId
   */
  public String getRefId()
  {
    return getString(refId);
  }

  /**
   * Set the {@code refId} property.
   * 
   * @see #refId
   */
  public void setRefId(String v)
  {
    setString(refId, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "comObjectRefName"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code comObjectRefName} property.
   * 
   * @see #getComObjectRefName
   * @see #setComObjectRefName
   */
  public static final Property comObjectRefName = newProperty(Flags.READONLY, "",
    null
  );

  /**
   * Get the {@code comObjectRefName} property.
   * 
   * @see #comObjectRefName
   */
  public String getComObjectRefName()
  {
    return getString(comObjectRefName);
  }

  /**
   * Set the {@code comObjectRefName} property.
   * 
   * @see #comObjectRefName
   */
  public void setComObjectRefName(String v)
  {
    setString(comObjectRefName, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "text"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code text} property.
   * 
   * @see #getText
   * @see #setText
   */
  public static final Property text = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code text} property.
   * 
   * @see #text
   */
  public String getText()
  {
    return getString(text);
  }

  /**
   * Set the {@code text} property.
   * 
   * @see #text
   */
  public void setText(String v)
  {
    setString(text, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "tag"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code tag} property.
   * 
   * @see #getTag
   * @see #setTag
   */
  public static final Property tag = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code tag} property.
   * 
   * @see #tag
   */
  public String getTag()
  {
    return getString(tag);
  }

  /**
   * Set the {@code tag} property.
   * 
   * @see #tag
   */
  public void setTag(String v)
  {
    setString(tag, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "functionText"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code functionText} property.
   * 
   * @see #getFunctionText
   * @see #setFunctionText
   */
  public static final Property functionText = newProperty(Flags.READONLY, "",
    null
  );

  /**
   * Get the {@code functionText} property.
   * 
   * @see #functionText
   */
  public String getFunctionText()
  {
    return getString(functionText);
  }

  /**
   * Set the {@code functionText} property.
   * 
   * @see #functionText
   */
  public void setFunctionText(String v)
  {
    setString(functionText, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "visibleDescription"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code visibleDescription} property.
   * 
   * @see #getVisibleDescription
   * @see #setVisibleDescription
   */
  public static final Property visibleDescription = newProperty(Flags.READONLY,
    "",
    null
  );

  /**
   * Get the {@code visibleDescription} property.
   * 
   * @see #visibleDescription
   */
  public String getVisibleDescription()
  {
    return getString(visibleDescription);
  }

  /**
   * Set the {@code visibleDescription} property.
   * 
   * @see #visibleDescription
   */
  public void setVisibleDescription(String v)
  {
    setString(visibleDescription, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "priority"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code priority} property.
   * 
   * @see #getPriority
   * @see #setPriority
   */
  public static final Property priority = newProperty(Flags.READONLY,
    BEtsComObjectPriorityEnum.DEFAULT,
    null
  );

  /**
   * Get the {@code priority} property.
   * 
   * @see #priority
   */
  public BEtsComObjectPriorityEnum getPriority()
  {
    return (BEtsComObjectPriorityEnum) get(priority);
  }

  /**
   * Set the {@code priority} property.
   * 
   * @see #priority
   */
  public void setPriority(BEtsComObjectPriorityEnum v)
  {
    set(priority, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "objectSize"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code objectSize} property.
   * 
   * @see #getObjectSize
   * @see #setObjectSize
   */
  public static final Property objectSize = newProperty(Flags.READONLY,
    BKnxComObjectSizeEnum.DEFAULT,
    null
  );

  /**
   * Get the {@code objectSize} property.
   * 
   * @see #objectSize
   */
  public BKnxComObjectSizeEnum getObjectSize()
  {
    return (BKnxComObjectSizeEnum) get(objectSize);
  }

  /**
   * Set the {@code objectSize} property.
   * 
   * @see #objectSize
   */
  public void setObjectSize(BKnxComObjectSizeEnum v)
  {
    set(objectSize, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "readFlag"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code readFlag} property.
   * 
   * @see #getReadFlag
   * @see #setReadFlag
   */
  public static final Property readFlag = newProperty(Flags.READONLY,
    BEtsEnableEnum.DEFAULT,
    null
  );

  /**
   * Get the {@code readFlag} property.
   * 
   * @see #readFlag
   */
  public BEtsEnableEnum getReadFlag()
  {
    return (BEtsEnableEnum) get(readFlag);
  }

  /**
   * Set the {@code readFlag} property.
   * 
   * @see #readFlag
   */
  public void setReadFlag(BEtsEnableEnum v)
  {
    set(readFlag, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "writeFlag"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code writeFlag} property.
   * 
   * @see #getWriteFlag
   * @see #setWriteFlag
   */
  public static final Property writeFlag = newProperty(Flags.READONLY,
    BEtsEnableEnum.DEFAULT,
    null
  );

  /**
   * Get the {@code writeFlag} property.
   * 
   * @see #writeFlag
   */
  public BEtsEnableEnum getWriteFlag()
  {
    return (BEtsEnableEnum) get(writeFlag);
  }

  /**
   * Set the {@code writeFlag} property.
   * 
   * @see #writeFlag
   */
  public void setWriteFlag(BEtsEnableEnum v)
  {
    set(writeFlag, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "communicationFlag"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code communicationFlag} property.
   * 
   * @see #getCommunicationFlag
   * @see #setCommunicationFlag
   */
  public static final Property communicationFlag = newProperty(Flags.READONLY,
    BEtsEnableEnum.DEFAULT,
    null
  );

  /**
   * Get the {@code communicationFlag} property.
   * 
   * @see #communicationFlag
   */
  public BEtsEnableEnum getCommunicationFlag()
  {
    return (BEtsEnableEnum) get(communicationFlag);
  }

  /**
   * Set the {@code communicationFlag} property.
   * 
   * @see #communicationFlag
   */
  public void setCommunicationFlag(BEtsEnableEnum v)
  {
    set(communicationFlag, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "transmitFlag"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code transmitFlag} property.
   * 
   * @see #getTransmitFlag
   * @see #setTransmitFlag
   */
  public static final Property transmitFlag = newProperty(Flags.READONLY,
    BEtsEnableEnum.DEFAULT,
    null
  );

  /**
   * Get the {@code transmitFlag} property.
   * 
   * @see #transmitFlag
   */
  public BEtsEnableEnum getTransmitFlag()
  {
    return (BEtsEnableEnum) get(transmitFlag);
  }

  /**
   * Set the {@code transmitFlag} property.
   * 
   * @see #transmitFlag
   */
  public void setTransmitFlag(BEtsEnableEnum v)
  {
    set(transmitFlag, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "updateFlag"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code updateFlag} property.
   * 
   * @see #getUpdateFlag
   * @see #setUpdateFlag
   */
  public static final Property updateFlag = newProperty(Flags.READONLY,
    BEtsEnableEnum.DEFAULT,
    null
  );

  /**
   * Get the {@code updateFlag} property.
   * 
   * @see #updateFlag
   */
  public BEtsEnableEnum getUpdateFlag()
  {
    return (BEtsEnableEnum) get(updateFlag);
  }

  /**
   * Set the {@code updateFlag} property.
   * 
   * @see #updateFlag
   */
  public void setUpdateFlag(BEtsEnableEnum v)
  {
    set(updateFlag, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "readOnInitFlag"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code readOnInitFlag} property.
   * 
   * @see #getReadOnInitFlag
   * @see #setReadOnInitFlag
   */
  public static final Property readOnInitFlag = newProperty(Flags.READONLY,
    BEtsEnableEnum.DEFAULT,
    null
  );

  /**
   * Get the {@code readOnInitFlag} property.
   * 
   * @see #readOnInitFlag
   */
  public BEtsEnableEnum getReadOnInitFlag()
  {
    return (BEtsEnableEnum) get(readOnInitFlag);
  }

  /**
   * Set the {@code readOnInitFlag} property.
   * 
   * @see #readOnInitFlag
   */
  public void setReadOnInitFlag(BEtsEnableEnum v)
  {
    set(readOnInitFlag, v, null);
  }

////////////////////////////////////////////////////////////////
// Property "datapointType"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code datapointType} property.
   * 
   * @see #getDatapointType
   * @see #setDatapointType
   */
  public static final Property datapointType = newProperty(Flags.READONLY,
    "",
    null
  );

  /**
   * Get the {@code datapointType} property.
   * 
   * @see #datapointType
   */
  public String getDatapointType()
  {
    return getString(datapointType);
  }

  /**
   * Set the {@code datapointType} property.
   * 
   * @see #datapointType
   */
  public void setDatapointType(String v)
  {
    setString(datapointType, v, null);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BEtsComObjectRef.class);

  // Referenced BEtsComObject, resolved from refId on first need and reused by every later fallback
  // on this instance. It is a plain field, not a slot, so it is not saved with the component and
  // starts null on a fresh instance. Changing refId after the first successful lookup does not
  // change which object is used.
  private BEtsComObject referee;

  /**
   * @return the referee.
   * @throws Exception
   */
  private BEtsComObject getReferee(BEtsProjectFile kpf)
    throws Exception
  {
    // Read once into a local so the null test and the return see the same value. The kpf argument
    // is consulted only while nothing is cached; once a non-null referee is stored, later calls
    // return it and ignore whichever kpf they are given. A null result is not stored, so an
    // unresolved RefId is looked up again on every call.
    BEtsComObject referee = this.referee;
    if(referee == null)
    {
      // The cast throws ClassCastException if the id resolves to something other than a
      // BEtsComObject.
      referee = (BEtsComObject) kpf.getReferee(getRefId());
      this.referee = referee;
    }
    return referee;
  }

  /**
   * Return datapoint type
   * 
   * @param kpf
   * @return the datapoint type, taken from the referee if not set here
   * @throws Exception
   */
  public String getDatapointType(BEtsProjectFile kpf)
    throws Exception
  {
    // The empty string is the 'not set' marker. A ref with no DatapointType of its own takes the
    // referee's value; a non-empty value here always wins and the referee is never resolved.
    // DatapointType is imported as IDREFS, so the string may hold more than one id and is returned
    // unsplit.
    String s = getDatapointType();
    if(s.equals(""))
      s = getReferee(kpf).getDatapointType(kpf); // check if it is in referee
    return s;
  }

  /**
   * @param kpf
   * @return the priority. Checks if it is set to unspecified or not
   * @throws Exception
   */
  @Override
  public BEtsComObjectPriorityEnum getPriority(BEtsProjectFile kpf)
    throws Exception
  {
    // Every kpf-taking getter below keeps the same rule: a value set on this ref overrides the
    // referenced com object, and only the 'not set' marker makes it defer to the referee. For
    // priority that marker is unspecified. The referee is resolved only when deferring, so an
    // explicit value never touches kpf.
    if(this.getPriority().equals(BEtsComObjectPriorityEnum.unspecified))
      return getReferee(kpf).getPriority(kpf);
    else
      return this.getPriority();
  }

  /**
   * @param kpf
   * @return the objectSize. Checks if it is set to the default or not
   * @throws Exception
   */
  @Override
  public BKnxComObjectSizeEnum getObjectSize(BEtsProjectFile kpf)
    throws Exception
  {
    // Object size uses DEFAULT, not an unspecified constant, as its 'not set' marker. A ref whose
    // size equals DEFAULT therefore always takes the referee's size and cannot pin the size to
    // that value itself.
    if(this.getObjectSize().equals(BKnxComObjectSizeEnum.DEFAULT))
      return getReferee(kpf).getObjectSize(kpf);
    else
      return this.getObjectSize();
  }

  /**
   * @param kpf
   * @return the readFlag. Checks if it is set to unspecified or not
   * @throws Exception
   */
  @Override
  public boolean getReadFlag(BEtsProjectFile kpf)
    throws Exception
  {
    // The tri-state enum becomes a boolean here: unspecified defers to the referee, Enabled gives
    // true, and any other value gives false. The write, communication, transmit, update and
    // read-on-init flags below use the same mapping.
    if(this.getReadFlag().equals(BEtsEnableEnum.unspecified))
      return getReferee(kpf).getReadFlag(kpf);
    else
      return this.getReadFlag().equals(BEtsEnableEnum.Enabled);
  }

  /**
   * @param kpf
   * @return the writeFlag. Checks if it is set to unspecified or not
   * @throws Exception
   */
  @Override
  public boolean getWriteFlag(BEtsProjectFile kpf)
    throws Exception
  {
    if(this.getWriteFlag().equals(BEtsEnableEnum.unspecified))
      return getReferee(kpf).getWriteFlag(kpf);
    else
      return this.getWriteFlag().equals(BEtsEnableEnum.Enabled);
  }

  /**
   * @param kpf
   * @return the communicationFlag. Checks if it is set to unspecified or not
   * @throws Exception
   */
  @Override
  public boolean getCommunicationFlag(BEtsProjectFile kpf)
    throws Exception
  {
    if(this.getCommunicationFlag().equals(BEtsEnableEnum.unspecified))
      return getReferee(kpf).getCommunicationFlag(kpf);
    else
      return this.getCommunicationFlag().equals(BEtsEnableEnum.Enabled);
  }

  /**
   * @param kpf
   * @return the transmitFlag. Checks if it is set to unspecified or not
   * @throws Exception
   */
  @Override
  public boolean getTransmitFlag(BEtsProjectFile kpf)
    throws Exception
  {
    if(this.getTransmitFlag().equals(BEtsEnableEnum.unspecified))
      return getReferee(kpf).getTransmitFlag(kpf);
    else
      return this.getTransmitFlag().equals(BEtsEnableEnum.Enabled);
  }

  /**
   * @param kpf
   * @return the updateFlag. Checks if it is set to unspecified or not
   * @throws Exception
   */
  @Override
  public boolean getUpdateFlag(BEtsProjectFile kpf)
    throws Exception
  {
    if(this.getUpdateFlag().equals(BEtsEnableEnum.unspecified))
      return getReferee(kpf).getUpdateFlag(kpf);
    else
      return this.getUpdateFlag().equals(BEtsEnableEnum.Enabled);
  }

  /**
   * @param kpf
   * @return the readOnInitFlag. Checks if it is set to unspecified or not
   * @throws Exception
   */
  @Override
  public boolean getReadOnInitFlag(BEtsProjectFile kpf)
    throws Exception
  {
    if(this.getReadOnInitFlag().equals(BEtsEnableEnum.unspecified))
      return getReferee(kpf).getReadOnInitFlag(kpf);
    else
      return this.getReadOnInitFlag().equals(BEtsEnableEnum.Enabled);
  }

////////////////////////////////////////////////////////////////
// Kxml Importable
////////////////////////////////////////////////////////////////
  @Override
  public String getIdPropertyName()
  {
    // Names the slot holding this element's own Id. refId, not this slot, is what getReferee
    // resolves.
    return comObjectRefId.getName();
  }

  @Override
  public XmlPropertyImportSpec[] getImportSpecs()
  {
    // Id and RefId pass no trailing flag; every other entry passes true, which BEtsHardware's
    // specs mark as not required. Fallback for a missing attribute depends on the slot default
    // matching the marker the kpf getters test: the empty string for datapointType and DEFAULT for
    // objectSize do match, while priority and the flags fall back only if their enum's DEFAULT is
    // unspecified.
    return XML_PROPERTY_SPECS;
  }

  @Override
  public XmlChildImportSpec[] getImportChildSpecs()
  {
    // ComObjectRef has no child elements to import.
    return emptyChildImportSpecs;
  }

  ////////////////////////////////////////////////////////////////
  // Attributes
  ////////////////////////////////////////////////////////////////
  public static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS = {
    XmlPropertyImportSpec.make(BEtsComObjectRef.comObjectRefId,
      "ComObjectRef",
      "Id",
      BEtsAttributeTypeEnum.xs_ID
    ),
    XmlPropertyImportSpec.make(BEtsComObjectRef.refId,
      "ComObjectRef",
      "RefId",
      BEtsAttributeTypeEnum.knx_IDREF
    ),
    XmlPropertyImportSpec.make(BEtsComObjectRef.comObjectRefName,
      "ComObjectRef",
      "Name",
      BEtsAttributeTypeEnum.knx_String50_t,
      true
    ),
    XmlPropertyImportSpec.make(BEtsComObjectRef.text,
      "ComObjectRef",
      "Text",
      BEtsAttributeTypeEnum.knx_String255_t,
      true
    ),
    XmlPropertyImportSpec.make(BEtsComObjectRef.tag,
      "ComObjectRef",
      "Tag",
      BEtsAttributeTypeEnum.knx_String50_t,
      true
    ),
    XmlPropertyImportSpec.make(BEtsComObjectRef.functionText,
      "ComObjectRef",
      "FunctionText",
      BEtsAttributeTypeEnum.knx_String255_t,
      true
    ),
    XmlPropertyImportSpec.make(BEtsComObjectRef.visibleDescription,
      "ComObjectRef",
      "VisibleDescription",
      BEtsAttributeTypeEnum.xs_string,
      true
    ),
    XmlPropertyImportSpec.make(BEtsComObjectRef.priority,
      "ComObjectRef",
      "Priority",
      BEtsAttributeTypeEnum.knx_ComObjectPriority_t,
      true
    ),
    XmlPropertyImportSpec.make(BEtsComObjectRef.objectSize,
      "ComObjectRef",
      "ObjectSize",
      BEtsAttributeTypeEnum.knx_ComObjectSize_t,
      true
    ),
    XmlPropertyImportSpec.make(BEtsComObjectRef.readFlag,
      "ComObjectRef",
      "ReadFlag",
      BEtsAttributeTypeEnum.knx_Enable_t,
      true
    ),
    XmlPropertyImportSpec.make(BEtsComObjectRef.writeFlag,
      "ComObjectRef",
      "WriteFlag",
      BEtsAttributeTypeEnum.knx_Enable_t,
      true
    ),
    XmlPropertyImportSpec.make(BEtsComObjectRef.communicationFlag,
      "ComObjectRef",
      "CommunicationFlag",
      BEtsAttributeTypeEnum.knx_Enable_t,
      true
    ),
    XmlPropertyImportSpec.make(BEtsComObjectRef.transmitFlag,
      "ComObjectRef",
      "TransmitFlag",
      BEtsAttributeTypeEnum.knx_Enable_t,
      true
    ),
    XmlPropertyImportSpec.make(BEtsComObjectRef.updateFlag,
      "ComObjectRef",
      "UpdateFlag",
      BEtsAttributeTypeEnum.knx_Enable_t,
      true
    ),
    XmlPropertyImportSpec.make(BEtsComObjectRef.readOnInitFlag,
      "ComObjectRef",
      "ReadOnInitFlag",
      BEtsAttributeTypeEnum.knx_Enable_t,
      true
    ),
    XmlPropertyImportSpec.make(BEtsComObjectRef.datapointType,
      "ComObjectRef",
      "DatapointType",
      BEtsAttributeTypeEnum.knx_IDREFS,
      true
    )
  };

}
