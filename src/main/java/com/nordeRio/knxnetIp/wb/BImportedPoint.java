package com.nordeRio.knxnetIp.wb;

import com.nordeRio.knxnetIp.addresses.BGroupAddress;
import com.nordeRio.knxnetIp.addresses.BGroupAddresses;
import com.nordeRio.knxnetIp.addresses.BKnxAddressStyleEnum;
import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsComObjectPriorityEnum;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BImportedPoint represents a virtual group address from the current import ETS project file.
 */
@NiagaraType
@NiagaraProperty(name="knxId", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=1)
@NiagaraProperty(name="depth", type="int", defaultValue="0", flags=1)
@NiagaraProperty(name="pointName", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=1)
@NiagaraProperty(name="groupAddresses", type="BGroupAddresses", defaultValue="new BGroupAddresses()", flags=1)
@NiagaraProperty(name="comObjectSize", type="BKnxComObjectSizeEnum", defaultValue="BKnxComObjectSizeEnum.DEFAULT", flags=1)
@NiagaraProperty(name="dataValueTypeId", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=1)
@NiagaraProperty(name="priority", type="BEtsComObjectPriorityEnum", defaultValue="BEtsComObjectPriorityEnum.DEFAULT", flags=1)
@NiagaraProperty(name="sendNotReceive", type="boolean", defaultValue="false", flags=1)
@NiagaraProperty(name="isActive", type="boolean", defaultValue="false", flags=1)
@NiagaraProperty(name="readFlag", type="boolean", defaultValue="false", flags=1)
@NiagaraProperty(name="writeFlag", type="boolean", defaultValue="false", flags=1)
@NiagaraProperty(name="communicationFlag", type="boolean", defaultValue="false", flags=1)
@NiagaraProperty(name="transmitFlag", type="boolean", defaultValue="false", flags=1)
@NiagaraProperty(name="updateFlag", type="boolean", defaultValue="false", flags=1)
@NiagaraProperty(name="readOnInitFlag", type="boolean", defaultValue="false", flags=1)
public class BImportedPoint
    extends BComponent
    implements KnxFlags
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.nordeRio.knxnetIp.wb.BImportedPoint(194667516)1.0$ @*/

  ////////////////////////////////////////////////////////////////
  // Property "knxId"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code knxId} property.
   * @see #getKnxId
   * @see #setKnxId
   */
  public static final Property knxId = newProperty(1, "", null);
  
  /**
   * Empty until make() or a caller sets it. Nothing here checks that it is unique among points.
   */
  public String getKnxId() { return getString(knxId); }

  public void setKnxId(String v) { setString(knxId, v, null); }
  
  //////////////////////////////////////////////////////////////////
  //Property "depth"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code depth} property.
   * @see #getDepth
   * @see #setDepth
   */
  public static final Property depth = newProperty(1, 0, null);
  
  /**
   * Nesting level as passed to make(). Nothing here checks it against where the point actually
   * sits in the group tree.
   */
  public int getDepth() { return getInt(depth); }

  public void setDepth(int v) { setInt(depth, v, null); }
 
  //////////////////////////////////////////////////////////////////
  //Property "pointName"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code pointName} property.
   * @see #getPointName
   * @see #setPointName
   */
  public static final Property pointName = newProperty(1, "", null);
  
  /**
   * Display name of the group address as passed to make(). It is independent of the component's
   * slot name.
   */
  public String getPointName() { return getString(pointName); }

  public void setPointName(String v) { setString(pointName, v, null); }
  
  //////////////////////////////////////////////////////////////////
  //Property "groupAddresses"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code groupAddresses} property.
   * @see #getGroupAddresses
   * @see #setGroupAddresses
   */
  public static final Property groupAddresses = newProperty(1, new BGroupAddresses(), null);
  
  /**
   * make() fills only the primary address. Any other addresses in this value come from later
   * setters.
   */
  public BGroupAddresses getGroupAddresses() { return (BGroupAddresses)get(groupAddresses); }

  public void setGroupAddresses(BGroupAddresses v) { set(groupAddresses, v, null); }
  
  //////////////////////////////////////////////////////////////////
  //Property "comObjectSize"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code comObjectSize} property.
   * @see #getComObjectSize
   * @see #setComObjectSize
   */
  public static final Property comObjectSize = newProperty(1, BKnxComObjectSizeEnum.DEFAULT, null);
  
  /**
   * make() never sets this, so points built by make() keep BKnxComObjectSizeEnum.DEFAULT until a
   * caller assigns a size.
   */
  public BKnxComObjectSizeEnum getComObjectSize() { return (BKnxComObjectSizeEnum)get(comObjectSize); }

  public void setComObjectSize(BKnxComObjectSizeEnum v) { set(comObjectSize, v, null); }
  
  //////////////////////////////////////////////////////////////////
  //Property "dataValueTypeId"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code dataValueTypeId} property.
   * @see #getDataValueTypeId
   * @see #setDataValueTypeId
   */
  public static final Property dataValueTypeId = newProperty(1, "", null);
  
  /**
   * make() never sets this either. It stays empty until a caller assigns a datapoint type id.
   */
  public String getDataValueTypeId() { return getString(dataValueTypeId); }

  public void setDataValueTypeId(String v) { setString(dataValueTypeId, v, null); }
  
  //////////////////////////////////////////////////////////////////
  //Property "priority"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code priority} property.
   * @see #getPriority
   * @see #setPriority
   */
  public static final Property priority = newProperty(1, BEtsComObjectPriorityEnum.DEFAULT, null);
  
  /**
   * make() leaves priority at BEtsComObjectPriorityEnum.DEFAULT.
   */
  public BEtsComObjectPriorityEnum getPriority() { return (BEtsComObjectPriorityEnum)get(priority); }

  public void setPriority(BEtsComObjectPriorityEnum v) { set(priority, v, null); }
  
  //////////////////////////////////////////////////////////////////
  //Property "sendNotReceive"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code sendNotReceive} property.
   * @see #getSendNotReceive
   * @see #setSendNotReceive
   */
  public static final Property sendNotReceive = newProperty(1, false, null);
  
  /**
   * make() leaves this and all the flag properties below at false, so a fresh point reports every
   * flag cleared.
   */
  public boolean getSendNotReceive() { return getBoolean(sendNotReceive); }

  public void setSendNotReceive(boolean v) { setBoolean(sendNotReceive, v, null); }
  
  //////////////////////////////////////////////////////////////////
  //Property "isActive"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code isActive} property.
   * @see #getIsActive
   * @see #setIsActive
   */
  public static final Property isActive = newProperty(1, false, null);
  
  /**
   * Only read and written through these accessors. Nothing in this class derives it from the other
   * flags.
   */
  public boolean getIsActive() { return getBoolean(isActive); }

  public void setIsActive(boolean v) { setBoolean(isActive, v, null); }
  
  //////////////////////////////////////////////////////////////////
  //Property "readFlag"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code readFlag} property.
   * @see #getReadFlag
   * @see #setReadFlag
   */
  public static final Property readFlag = newProperty(1, false, null);
  
  public boolean getReadFlag() { return getBoolean(readFlag); }

  public void setReadFlag(boolean v) { setBoolean(readFlag, v, null); }
  
  //////////////////////////////////////////////////////////////////
  //Property "writeFlag"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code writeFlag} property.
   * @see #getWriteFlag
   * @see #setWriteFlag
   */
  public static final Property writeFlag = newProperty(1, false, null);
  
  public boolean getWriteFlag() { return getBoolean(writeFlag); }

  public void setWriteFlag(boolean v) { setBoolean(writeFlag, v, null); }
  
  //////////////////////////////////////////////////////////////////
  //Property "communicationFlag"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code communicationFlag} property.
   * @see #getCommunicationFlag
   * @see #setCommunicationFlag
   */
  public static final Property communicationFlag = newProperty(1, false, null);
  
  public boolean getCommunicationFlag() { return getBoolean(communicationFlag); }

  public void setCommunicationFlag(boolean v) { setBoolean(communicationFlag, v, null); }
  
  //////////////////////////////////////////////////////////////////
  //Property "transmitFlag"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code transmitFlag} property.
   * @see #getTransmitFlag
   * @see #setTransmitFlag
   */
  public static final Property transmitFlag = newProperty(1, false, null);
  
  public boolean getTransmitFlag() { return getBoolean(transmitFlag); }

  public void setTransmitFlag(boolean v) { setBoolean(transmitFlag, v, null); }
  
  //////////////////////////////////////////////////////////////////
  //Property "updateFlag"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code updateFlag} property.
   * @see #getUpdateFlag
   * @see #setUpdateFlag
   */
  public static final Property updateFlag = newProperty(1, false, null);
  
  public boolean getUpdateFlag() { return getBoolean(updateFlag); }

  public void setUpdateFlag(boolean v) { setBoolean(updateFlag, v, null); }
  
  //////////////////////////////////////////////////////////////////
  //Property "readOnInitFlag"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code readOnInitFlag} property.
   * @see #getReadOnInitFlag
   * @see #setReadOnInitFlag
   */
  public static final Property readOnInitFlag = newProperty(1, false, null);
  
  public boolean getReadOnInitFlag() { return getBoolean(readOnInitFlag); }

  public void setReadOnInitFlag(boolean v) { setBoolean(readOnInitFlag, v, null); }
  
  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////
  
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BImportedPoint.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
  public static BImportedPoint make(String knxId, int depth, String name, BKnxAddressStyleEnum groupAddressStyle, int rawAddress) {
    // Builds a detached point. The caller must add it under a BImportedPointGroup, the only parent
    // isParentLegal accepts.
    final BImportedPoint point = new BImportedPoint();
    point.setKnxId(knxId);
    point.setDepth(depth);
    point.setPointName(name);
    
    // A new address set is created for each point, so two points made here never share one.
    final BGroupAddresses groupAddresses = new BGroupAddresses();
    // The raw address is kept as given and only tagged with the style. For example, rawAddress
    // 2049 with a three-level style yields a BGroupAddress holding 2049 in that style.
    groupAddresses.setPrimaryGroupAddress(new BGroupAddress(rawAddress, groupAddressStyle));
    
    point.setGroupAddresses(groupAddresses);
    return point;
  }

  @Override
  public boolean isParentLegal(BComponent parent) {
    // Points sit only inside groups, never directly under an imported file.
    return parent instanceof BImportedPointGroup;
  }
  
  @Override
  public boolean isChildLegal(BComponent child) {
    // Points are leaves, so no child of any type can be added.
    return false;
  }
}
