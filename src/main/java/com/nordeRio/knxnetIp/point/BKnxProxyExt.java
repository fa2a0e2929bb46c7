package com.nordeRio.knxnetIp.point;

import com.nordeRio.knxnetIp.addresses.BGroupAddresses;
import com.nordeRio.knxnetIp.point.actions.BKnxAction;

import javax.baja.control.BControlPoint;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.driver.util.BPollFrequency;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraTopic;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BValue;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;

/**
 * BKnxProxyExt links a control point to KNX group addresses: the ETS object id, the group addresses, the KNX
 * datapoint type ("DPST-x-y"), the polling settings and write-only; it fires busDataReceived when a telegram for
 * the point arrives from the bus.
 */
@NiagaraType
@NiagaraProperty(name="knxId", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=Flags.READONLY)
@NiagaraProperty(name="groupAddresses", type="BGroupAddresses", defaultValue="new BGroupAddresses()", flags=0)
@NiagaraProperty(name="dataValueTypeId", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=0)
@NiagaraProperty(name="pollEnable", type="boolean", defaultValue="false", flags=0)
@NiagaraProperty(name="pollOnceOnSubscribed", type="boolean", defaultValue="false", flags=0)
@NiagaraProperty(name="pollOnceOnOperational", type="boolean", defaultValue="false", flags=0)
@NiagaraProperty(name="pollUntilAnswer", type="boolean", defaultValue="false", flags=0)
@NiagaraProperty(name="pollAfterWrite", type="boolean", defaultValue="false", flags=0)
@NiagaraProperty(name="pollFrequency", type="BPollFrequency", defaultValue="BPollFrequency.normal", flags=0)
@NiagaraProperty(name="writeOnly", type="boolean", defaultValue="false", flags=0)
@NiagaraTopic(name="busDataReceived", flags=0)
public abstract class BKnxProxyExt
    extends BAbstractProxyExt
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "knxId"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code knxId} property.
   * @see #getKnxId
   * @see #setKnxId
   */
  public static final Property knxId = newProperty(Flags.READONLY, "", null);

  public String getKnxId() { return getString(knxId); }

  public void setKnxId(String v) { setString(knxId, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "groupAddresses"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code groupAddresses} property.
   * @see #getGroupAddresses
   * @see #setGroupAddresses
   */
  public static final Property groupAddresses = newProperty(0, new BGroupAddresses(), null);

  public BGroupAddresses getGroupAddresses() { return (BGroupAddresses)get(groupAddresses); }

  public void setGroupAddresses(BGroupAddresses v) { set(groupAddresses, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "dataValueTypeId"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code dataValueTypeId} property.
   * @see #getDataValueTypeId
   * @see #setDataValueTypeId
   */
  public static final Property dataValueTypeId = newProperty(0, "", null);

  public String getDataValueTypeId() { return getString(dataValueTypeId); }

  public void setDataValueTypeId(String v) { setString(dataValueTypeId, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "pollEnable"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code pollEnable} property.
   * @see #getPollEnable
   * @see #setPollEnable
   */
  public static final Property pollEnable = newProperty(0, false, null);

  public boolean getPollEnable() { return getBoolean(pollEnable); }

  public void setPollEnable(boolean v) { setBoolean(pollEnable, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "pollOnceOnSubscribed"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code pollOnceOnSubscribed} property.
   * @see #getPollOnceOnSubscribed
   * @see #setPollOnceOnSubscribed
   */
  public static final Property pollOnceOnSubscribed = newProperty(0, false, null);

  public boolean getPollOnceOnSubscribed() { return getBoolean(pollOnceOnSubscribed); }

  public void setPollOnceOnSubscribed(boolean v) { setBoolean(pollOnceOnSubscribed, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "pollOnceOnOperational"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code pollOnceOnOperational} property.
   * @see #getPollOnceOnOperational
   * @see #setPollOnceOnOperational
   */
  public static final Property pollOnceOnOperational = newProperty(0, false, null);

  public boolean getPollOnceOnOperational() { return getBoolean(pollOnceOnOperational); }

  public void setPollOnceOnOperational(boolean v) { setBoolean(pollOnceOnOperational, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "pollUntilAnswer"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code pollUntilAnswer} property.
   * @see #getPollUntilAnswer
   * @see #setPollUntilAnswer
   */
  public static final Property pollUntilAnswer = newProperty(0, false, null);

  public boolean getPollUntilAnswer() { return getBoolean(pollUntilAnswer); }

  public void setPollUntilAnswer(boolean v) { setBoolean(pollUntilAnswer, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "pollAfterWrite"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code pollAfterWrite} property.
   * @see #getPollAfterWrite
   * @see #setPollAfterWrite
   */
  public static final Property pollAfterWrite = newProperty(0, false, null);

  public boolean getPollAfterWrite() { return getBoolean(pollAfterWrite); }

  public void setPollAfterWrite(boolean v) { setBoolean(pollAfterWrite, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "pollFrequency"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code pollFrequency} property.
   * @see #getPollFrequency
   * @see #setPollFrequency
   */
  public static final Property pollFrequency = newProperty(0, BPollFrequency.normal, null);

  public BPollFrequency getPollFrequency() { return (BPollFrequency)get(pollFrequency); }

  public void setPollFrequency(BPollFrequency v) { set(pollFrequency, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "writeOnly"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code writeOnly} property.
   * @see #getWriteOnly
   * @see #setWriteOnly
   */
  public static final Property writeOnly = newProperty(0, false, null);

  public boolean getWriteOnly() { return getBoolean(writeOnly); }

  public void setWriteOnly(boolean v) { setBoolean(writeOnly, v, null); }

  ////////////////////////////////////////////////////////////////
  // Topic "busDataReceived"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code busDataReceived} topic: fired when bus data for this point is received.
   * @see #fireBusDataReceived
   */
  public static final Topic busDataReceived = newTopic(0, null);

  public void fireBusDataReceived(BValue event) { fire(busDataReceived, event, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxProxyExt.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /** Removes the KNX actions of the parent point that do not fit the point's type. */
  public void checkActionSlots()
  {
    if (!(getParent() instanceof BControlPoint)) return;
    BControlPoint point = (BControlPoint)getParent();
    for (BKnxAction action : point.getChildren(BKnxAction.class))
      if (!point.getType().is(action.getControlPointType()))
        point.remove(action.getName());
  }
}
