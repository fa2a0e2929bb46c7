/*
 * Base type for the Send and Receive connector components imported under a ComObjectInstanceRef.
 * It stores the group address ref id and the acknowledge value as read-only strings, and it
 * declares no id property or import specs of its own.
 */
package com.nordeRio.knxnetIp.ets.project;

import com.nordeRio.knxnetIp.ets.BEtsImportableComponent;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This abstract class is used as the base for the subclasses used to represent a knx project file Receive and Send connector.
 */
@NiagaraType
@NiagaraProperty(
    name="groupAddressRefId",
    type="String",
    defaultValue="KnxStrings.EMPTY_STRING",
    flags=Flags.READONLY)
@NiagaraProperty(
    name="acknowledge",
    type="String",
    defaultValue="KnxStrings.FALSE",
    flags=Flags.READONLY)
public abstract class BEtsConnector
  extends BEtsImportableComponent
{
  /**
   * Holds a reference id as text; nothing in this class resolves it to a group address component.
   */
  public static final Property groupAddressRefId = newProperty(Flags.READONLY, "", null);
  public String getGroupAddressRefId() { return getString(groupAddressRefId); }
  public void setGroupAddressRefId(String v) { setString(groupAddressRefId, v, null); }

  /**
   * Acknowledge is kept as a string defaulting to "false", not as a boolean, so readers must
   * compare it as text.
   */
  public static final Property acknowledge = newProperty(Flags.READONLY, "false", null);
  public String getAcknowledge() { return getString(acknowledge); }
  public void setAcknowledge(String v) { setString(acknowledge, v, null); }

//region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEtsConnector.class);

//endregion Type

}
