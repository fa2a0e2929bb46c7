/*
 * Holds the attributes of one ComObjectInstanceRef element imported from the project file, and
 * fills in any attribute left unspecified from the ComObjectRef that its refId points to.
 * Resolution runs in a chain. getComObjectRefId caches the key that findComObjectRefId builds.
 * getReferee looks that key up in the project file and caches the result. The kpf-taking getters
 * use the local value and consult the referee only when that value is empty or unspecified. The
 * two private caches are filled on first use and nothing here resets them, so later calls assume
 * the same project file and an unchanged refId.
 */
package com.nordeRio.knxnetIp.ets.project;

import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;
import com.nordeRio.knxnetIp.ets.BEtsImportableComponent;
import com.nordeRio.knxnetIp.ets.BEtsProjectFile;
import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsComObjectPriorityEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsEnableEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsNameSpaceEnum;
import com.nordeRio.knxnetIp.ets.manufacturer.BEtsApplicationProgramRef;
import com.nordeRio.knxnetIp.ets.manufacturer.BEtsComObjectRef;
import com.nordeRio.knxnetIp.ets.manufacturer.BEtsHardware2Program;
import com.nordeRio.knxnetIp.wb.BImportedEtsProjectFile;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import java.util.Optional;
import java.util.regex.Pattern;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BEtsComObjectInstanceRef is used to represent an ets ComObjectInstanceRef
 * element from the KnxProjectFile.
 *
 */
@NiagaraType
/*
Represents a "ComObjectInstanceRef" element defined in the knx project file.
 */
@NiagaraProperty(
    name="comObjectInstanceRefId",
    type="String",
    defaultValue="KnxStrings.EMPTY_STRING",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="refId",
    type="String",
    defaultValue="KnxStrings.EMPTY_STRING",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="groupAddressLinks",
    type="String",
    defaultValue="KnxStrings.EMPTY_STRING",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="priority",
    type="BEtsComObjectPriorityEnum",
    defaultValue="BEtsComObjectPriorityEnum.DEFAULT",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="readFlag",
    type="BEtsEnableEnum",
    defaultValue="BEtsEnableEnum.DEFAULT",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="writeFlag",
    type="BEtsEnableEnum",
    defaultValue="BEtsEnableEnum.DEFAULT",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="communicationFlag",
    type="BEtsEnableEnum",
    defaultValue="BEtsEnableEnum.DEFAULT",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="transmitFlag",
    type="BEtsEnableEnum",
    defaultValue="BEtsEnableEnum.DEFAULT",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="updateFlag",
    type="BEtsEnableEnum",
    defaultValue="BEtsEnableEnum.DEFAULT",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="readOnInitFlag",
    type="BEtsEnableEnum",
    defaultValue="BEtsEnableEnum.DEFAULT",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="datapointType",
    type="String",
    defaultValue="KnxStrings.EMPTY_STRING",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="isActive",
    type="boolean",
    defaultValue="false",
    flags=Flags.READONLY)
public final class BEtsComObjectInstanceRef extends BEtsImportableComponent
  implements IFlagsAncestor
{
  // The element's own Id attribute; getIdPropertyName names this property as the component's
  // identity.
  public static final Property comObjectInstanceRefId = newProperty(Flags.READONLY, "", null);
  public String getComObjectInstanceRefId() { return getString(comObjectInstanceRefId); }
  public void setComObjectInstanceRefId(String v) { setString(comObjectInstanceRefId, v, null); }

  // Raw RefId attribute as read from the XML; findComObjectRefId turns it into the key used for
  // the project-file lookup.
  public static final Property refId = newProperty(Flags.READONLY, "", null);
  public String getRefId() { return getString(refId); }
  public void setRefId(String v) { setString(refId, v, null); }

  public static final Property groupAddressLinks = newProperty(Flags.READONLY, "", null);
  public String getGroupAddressLinks() { return getString(groupAddressLinks); }
  public void setGroupAddressLinks(String v) { setString(groupAddressLinks, v, null); }

  // A stored value of unspecified makes getPriority(kpf) defer to the referenced ComObjectRef.
  public static final Property priority = newProperty(Flags.READONLY, BEtsComObjectPriorityEnum.DEFAULT, null);
  public BEtsComObjectPriorityEnum getPriority() { return (BEtsComObjectPriorityEnum)get(priority); }
  public void setPriority(BEtsComObjectPriorityEnum v) { set(priority, v, null); }

  // This and the five flag properties below are resolved the same way. unspecified defers to the
  // referee, and any other value counts as true only when it is Enabled.
  public static final Property readFlag = newProperty(Flags.READONLY, BEtsEnableEnum.DEFAULT, null);
  public BEtsEnableEnum getReadFlag() { return (BEtsEnableEnum)get(readFlag); }
  public void setReadFlag(BEtsEnableEnum v) { set(readFlag, v, null); }

  public static final Property writeFlag = newProperty(Flags.READONLY, BEtsEnableEnum.DEFAULT, null);
  public BEtsEnableEnum getWriteFlag() { return (BEtsEnableEnum)get(writeFlag); }
  public void setWriteFlag(BEtsEnableEnum v) { set(writeFlag, v, null); }

  public static final Property communicationFlag = newProperty(Flags.READONLY, BEtsEnableEnum.DEFAULT, null);
  public BEtsEnableEnum getCommunicationFlag() { return (BEtsEnableEnum)get(communicationFlag); }
  public void setCommunicationFlag(BEtsEnableEnum v) { set(communicationFlag, v, null); }

  public static final Property transmitFlag = newProperty(Flags.READONLY, BEtsEnableEnum.DEFAULT, null);
  public BEtsEnableEnum getTransmitFlag() { return (BEtsEnableEnum)get(transmitFlag); }
  public void setTransmitFlag(BEtsEnableEnum v) { set(transmitFlag, v, null); }

  public static final Property updateFlag = newProperty(Flags.READONLY, BEtsEnableEnum.DEFAULT, null);
  public BEtsEnableEnum getUpdateFlag() { return (BEtsEnableEnum)get(updateFlag); }
  public void setUpdateFlag(BEtsEnableEnum v) { set(updateFlag, v, null); }

  public static final Property readOnInitFlag = newProperty(Flags.READONLY, BEtsEnableEnum.DEFAULT, null);
  public BEtsEnableEnum getReadOnInitFlag() { return (BEtsEnableEnum)get(readOnInitFlag); }
  public void setReadOnInitFlag(BEtsEnableEnum v) { set(readOnInitFlag, v, null); }

  // An empty value makes getDatapointType(kpf) look the type up on the referee.
  public static final Property datapointType = newProperty(Flags.READONLY, "", null);
  public String getDatapointType() { return getString(datapointType); }
  public void setDatapointType(String v) { setString(datapointType, v, null); }

  public static final Property isActive = newProperty(Flags.READONLY, false, null);
  public boolean getIsActive() { return getBoolean(isActive); }
  public void setIsActive(boolean v) { setBoolean(isActive, v, null); }

//region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEtsComObjectInstanceRef.class);

//endregion Type

  /**
   * Cached ID of the associated ComObjectRef object in KPF.
   */
  private String comObjectRefId;

  /**
   * Cached reference to the associated ComObjectRef object in KPF.
   * Use {@link #getReferee(BEtsProjectFile)} to get the referenced object.
   */
  private BEtsComObjectRef referee;

  /**
   * Get the
   * {@link BEtsComObjectRef#refId refId} of the
   * {@link BEtsComObjectRef ComObjectRef} that this ComObjectInstanceRef is referring to.
   */
  private String getComObjectRefId(BEtsProjectFile kpf)
    throws Exception
  {
    // Null means the key has not been resolved yet. The empty string is a valid cached result
    // meaning "no reference", so it is not recomputed.
    if (comObjectRefId == null)
    {
      comObjectRefId = findComObjectRefId(kpf, this.getRefId());
    }

    return comObjectRefId;
  }

  /**
   * Get the
   * {@link BEtsComObjectRef#refId refId} of the
   * {@link BEtsComObjectRef ComObjectRef} that the given refId is referring to.
   */
  private String findComObjectRefId(BEtsProjectFile kpf, String refId)
    throws Exception
  {
    String comObjectRefId = null;

    // An empty refId resolves to an empty key without reading the namespace or the parent device.
    if (refId.equals(""))
    {
      comObjectRefId = "";
    }
    else
    {
      BEtsNameSpaceEnum etsNameSpace = getEtsNameSpaceEnum(kpf);
      // For namespaces ordered before VER_20, the refId is already the full lookup key and is used
      // unchanged.
      if (etsNameSpace.getOrdinal() < BEtsNameSpaceEnum.VER_20)
      {
        comObjectRefId = refId;
      }
      else
      {
        // newer namespaces prefix the raw refId with the application program's refId
        String hardware2ProgramRefId = ((BEtsDeviceInstance) this.getParent()).getHardware2ProgramRefId();
        // The cast above requires this component to be a child of a BEtsDeviceInstance. If the
        // project file has no Hardware2Program under that device's id, the key stays null here and
        // becomes empty below.
        BEtsHardware2Program hardware2Program = (BEtsHardware2Program) kpf.getReferee(hardware2ProgramRefId);
        if (hardware2Program != null)
        {
          BEtsApplicationProgramRef[] applicationProgramRefs = hardware2Program.getChildren(BEtsApplicationProgramRef.class);
          if (applicationProgramRefs.length > 0)
          {
            // Only the first application program ref is used. For example, prefix "AP" and refId
            // "O-3_R-1" give the key "AP_O-3_R-1".
            String refIdPrefix = applicationProgramRefs[0].getRefId();
            comObjectRefId = refIdPrefix + '_' + refId;
          }
        }

        // A missing Hardware2Program or one with no application program refs yields "" rather than
        // null. Callers compare the result with equals and rely on getting a non-null string.
        if (comObjectRefId == null)
        {
          comObjectRefId = "";
        }
      }
    }

    return comObjectRefId;
  }

  private static BEtsNameSpaceEnum getEtsNameSpaceEnum(BEtsProjectFile kpf)
  {
    // The project file's parent must be a BImportedEtsProjectFile for the cast, because the
    // namespace is stored there.
    BImportedEtsProjectFile importedEtsProjectFile = (BImportedEtsProjectFile) kpf.getParent();
    if (importedEtsProjectFile == null)
    {
      return BEtsNameSpaceEnum.unknown;
    }

    return importedEtsProjectFile.getEtsNamespace();
  }

  /**
   * Get the referee of this Reference object and populate {@link #referee} to cache the result.
   */
  private Optional<BEtsComObjectRef> getReferee(BEtsProjectFile kpf)
      throws Exception {

      // A successful lookup is cached. If both lookups fail, the field stays null and the next
      // call repeats them, although the key itself comes from the cache.
      if (this.referee == null)
      {
          this.referee = (BEtsComObjectRef) kpf.getReferee(getComObjectRefId(kpf));

          if (this.referee == null)
          {
              // need to handle mal-formed refId
              if (ALT_COMOBJECT_REFID.matcher(this.getRefId()).matches())
              {
                  String refId = this.getRefId();
                  // Keeps the text up to and including the first underscore, then everything from
                  // the first "O-". For example, "M-1_X_O-2_R-3" becomes "M-1_" plus "O-2_R-3",
                  // which is "M-1_O-2_R-3". The pattern match guarantees that both indexOf calls
                  // find their target.
                  String altRefId = refId.substring(0, refId.indexOf('_') + 1) + this.getRefId().substring(refId.indexOf("O-"), this.getRefId().length());
                  // The shortened id goes through findComObjectRefId, so the namespace-dependent
                  // prefixing applies to it as well.
                  BEtsImportableComponent ref = kpf.getReferee(this.findComObjectRefId(kpf, altRefId));
                  // Only a BEtsComObjectRef is accepted. Any other component found under the
                  // alternate key leaves the cache null.
                  if (ref instanceof BEtsComObjectRef)
                  {
                      this.referee = ref.as(BEtsComObjectRef.class);
                  }
              }
          }
      }

      return Optional.ofNullable(this.referee);
  }

  // Precedence is as follows. A non-empty local DatapointType is returned as is. An empty local
  // value with an empty resolved key returns "". Otherwise the referee's own resolved type is
  // returned.
  public String getDatapointType(BEtsProjectFile kpf)
    throws Exception
  {
    String s = this.getDatapointType();

    if (s.equals(""))
    {
      String sRefId = this.getComObjectRefId(kpf);
      if (!sRefId.equals(""))
      {
        BEtsComObjectRef ref = this.getReferee(kpf).orElse(null);
        if (ref != null)
        {
          s = ref.getDatapointType(kpf);
        }
        else
        {
          // A missing referee produces a descriptive text instead of an exception. Callers receive
          // it as if it were the datapoint type, with the resolved key embedded for diagnosis.
          s = "Unknown - unable to locate the ComObjectRef in kpf Referees with ID = '" + sRefId + "'.";
        }
      }
    }

    return s;
  }

  @Override
  public BEtsComObjectPriorityEnum getPriority(BEtsProjectFile kpf)
    throws Exception
  {
    // If the priority is unspecified and no referee is found, the method falls through and returns
    // unspecified itself.
    if (this.getPriority().equals(BEtsComObjectPriorityEnum.unspecified))
    {
        Optional<BEtsComObjectRef> referee = this.getReferee(kpf);
        if(referee.isPresent())
        {
            return referee.get().getPriority(kpf);
        }
    }

    return this.getPriority();
  }

  @Override
  public BKnxComObjectSizeEnum getObjectSize(BEtsProjectFile kpf)
    throws Exception
  {
      // The element has no local size attribute, so the size always comes from the referee.
      // Without one the result is unknownSize.
      Optional<BEtsComObjectRef> referee = this.getReferee(kpf);

      return referee.isPresent() ? referee.get().getObjectSize(kpf) : BKnxComObjectSizeEnum.unknownSize;
  }

  @Override
  public boolean getReadFlag(BEtsProjectFile kpf)
    throws Exception
  {
    // Unspecified with no referee yields false. Any stored value other than unspecified is decided
    // locally, and only Enabled means true.
    if (this.getReadFlag().equals(BEtsEnableEnum.unspecified))
    {
      Optional<BEtsComObjectRef> referee = this.getReferee(kpf);
      return referee.isPresent() && referee.get().getReadFlag(kpf);
    }
    else
    {
      return this.getReadFlag().equals(BEtsEnableEnum.Enabled);
    }
  }

  @Override
  public boolean getWriteFlag(BEtsProjectFile kpf)
    throws Exception
  {
    // Same resolution as the read flag, applied to WriteFlag.
    if (this.getWriteFlag().equals(BEtsEnableEnum.unspecified))
    {
      Optional<BEtsComObjectRef> referee = this.getReferee(kpf);
      return referee.isPresent() && referee.get().getWriteFlag(kpf);
    }
    else
    {
      return this.getWriteFlag().equals(BEtsEnableEnum.Enabled);
    }
  }

  @Override
  public boolean getCommunicationFlag(BEtsProjectFile kpf)
    throws Exception
  {
    // Same resolution as the read flag, applied to CommunicationFlag.
    if (this.getCommunicationFlag().equals(BEtsEnableEnum.unspecified))
    {
      Optional<BEtsComObjectRef> referee = this.getReferee(kpf);
      return referee.isPresent() && referee.get().getCommunicationFlag(kpf);
    }
    else
    {
      return this.getCommunicationFlag().equals(BEtsEnableEnum.Enabled);
    }
  }

  @Override
  public boolean getTransmitFlag(BEtsProjectFile kpf)
    throws Exception
  {
    // Same resolution as the read flag, applied to TransmitFlag.
    if (this.getTransmitFlag().equals(BEtsEnableEnum.unspecified))
    {
      Optional<BEtsComObjectRef> referee = this.getReferee(kpf);
      return referee.isPresent() && referee.get().getTransmitFlag(kpf);
    }
    else
    {
      return this.getTransmitFlag().equals(BEtsEnableEnum.Enabled);
    }
  }

  @Override
  public boolean getUpdateFlag(BEtsProjectFile kpf)
    throws Exception
  {
    // Same resolution as the read flag, applied to UpdateFlag.
    if (this.getUpdateFlag().equals(BEtsEnableEnum.unspecified))
    {
      Optional<BEtsComObjectRef> referee = this.getReferee(kpf);
      return referee.isPresent() && referee.get().getUpdateFlag(kpf);
    }
    else
    {
      return this.getUpdateFlag().equals(BEtsEnableEnum.Enabled);
    }
  }

  @Override
  public boolean getReadOnInitFlag(BEtsProjectFile kpf)
    throws Exception
  {
    // Same resolution as the read flag, applied to ReadOnInitFlag.
    if (this.getReadOnInitFlag().equals(BEtsEnableEnum.unspecified))
    {
      Optional<BEtsComObjectRef> referee = this.getReferee(kpf);
      return referee.isPresent() && referee.get().getReadOnInitFlag(kpf);
    }
    else
    {
      return this.getReadOnInitFlag().equals(BEtsEnableEnum.Enabled);
    }
  }

  @Override
  public String getIdPropertyName()
  {
    return comObjectInstanceRefId.getName();
  }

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

  // The pattern matches text that starts with M, has an underscore, a later "_O-", and another
  // underscore after that. Only refIds of this shape get the alternate lookup in getReferee.
  private static final Pattern ALT_COMOBJECT_REFID = Pattern.compile("M.*_.*_O-.*_.*");

  // Maps each attribute of the ComObjectInstanceRef element onto a property together with its
  // attribute type. RefId is the only entry made without the trailing true argument.
  public static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
    {
      XmlPropertyImportSpec.make(BEtsComObjectInstanceRef.comObjectInstanceRefId, "ComObjectInstanceRef", "Id", BEtsAttributeTypeEnum.xs_ID, true),
      XmlPropertyImportSpec.make(BEtsComObjectInstanceRef.refId, "ComObjectInstanceRef", "RefId", BEtsAttributeTypeEnum.knx_IDREF),
      XmlPropertyImportSpec.make(BEtsComObjectInstanceRef.groupAddressLinks, "ComObjectInstanceRef", "Links", BEtsAttributeTypeEnum.knx_RELIDREFS, true),
      XmlPropertyImportSpec.make(BEtsComObjectInstanceRef.priority, "ComObjectInstanceRef", "Priority", BEtsAttributeTypeEnum.knx_ComObjectPriority_t, true),
      XmlPropertyImportSpec.make(BEtsComObjectInstanceRef.readFlag, "ComObjectInstanceRef", "ReadFlag", BEtsAttributeTypeEnum.knx_Enable_t, true),
      XmlPropertyImportSpec.make(BEtsComObjectInstanceRef.writeFlag, "ComObjectInstanceRef", "WriteFlag", BEtsAttributeTypeEnum.knx_Enable_t, true),
      XmlPropertyImportSpec.make(BEtsComObjectInstanceRef.communicationFlag, "ComObjectInstanceRef", "CommunicationFlag", BEtsAttributeTypeEnum.knx_Enable_t, true),
      XmlPropertyImportSpec.make(BEtsComObjectInstanceRef.transmitFlag, "ComObjectInstanceRef", "TransmitFlag", BEtsAttributeTypeEnum.knx_Enable_t, true),
      XmlPropertyImportSpec.make(BEtsComObjectInstanceRef.updateFlag, "ComObjectInstanceRef", "UpdateFlag", BEtsAttributeTypeEnum.knx_Enable_t, true),
      XmlPropertyImportSpec.make(BEtsComObjectInstanceRef.readOnInitFlag, "ComObjectInstanceRef", "ReadOnInitFlag", BEtsAttributeTypeEnum.knx_Enable_t, true),
      XmlPropertyImportSpec.make(BEtsComObjectInstanceRef.datapointType, "ComObjectInstanceRef", "DatapointType", BEtsAttributeTypeEnum.knx_IDREFS, true),
      XmlPropertyImportSpec.make(BEtsComObjectInstanceRef.isActive, "ComObjectInstanceRef", "IsActive", BEtsAttributeTypeEnum.xs_boolean, true),
    };

  // Send and Receive child elements are created as BEtsSend and BEtsReceive components, both given
  // the same "Connectors" argument.
  public static final XmlChildImportSpec[] XML_CHILDREN_SPECS =
    {
      XmlChildImportSpec.make("Send", BEtsSend.TYPE.getTypeName(), "Connectors"),
      XmlChildImportSpec.make("Receive", BEtsReceive.TYPE.getTypeName(), "Connectors")
    };
}
