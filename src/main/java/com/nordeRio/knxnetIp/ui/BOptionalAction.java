package com.nordeRio.knxnetIp.ui;

import com.nordeRio.knxnetIp.point.actions.BKnxAction;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/**
 * BOptionalAction is a BStruct that represents a possible KNX Action associated with some KNX Object. 
 *
 */
@NiagaraType
@NiagaraProperties({
  // All five properties are READONLY to users, so only code changes them, through the setters.
  @NiagaraProperty(
    name = "actionTypeInfo",
    type = "BTypeSpec",
    defaultValue = "BTypeSpec.NULL",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "exists",
    type = "boolean",
    defaultValue = "false",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "valid",
    type = "boolean",
    defaultValue = "false",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "create",
    type = "boolean",
    defaultValue = "false",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "remove",
    type = "boolean",
    defaultValue = "false",
    flags = Flags.READONLY
  )
})
public final class BOptionalAction
  extends BStruct
{
/*-<BEGIN AUTO GENERATED BODY>-*/
  /*- AUTO_GENERATED_BODY_HOLDER -*/
  /*-
  class BOptionalAction
  {
    properties
    {
      actionTypeInfo : BTypeSpec { 
        default = BTypeSpec.NULL  
        flags = Flags.READONLY }
      exists : boolean
      {
        default = false
        flags = Flags.READONLY
      }
      valid : boolean
      {
        default = false
        flags = Flags.READONLY
      }
      create : boolean
      {
        default = false
        flags = Flags.READONLY
      }
      remove : boolean
      {
        default = false
        flags = Flags.READONLY
      }
    }
  }
  -*/

  //region Property "actionTypeInfo"
  public static final Property actionTypeInfo = newProperty(Flags.READONLY, BTypeSpec.NULL, null);
  
  public BTypeSpec getActionTypeInfo() { return (BTypeSpec)get(actionTypeInfo); }
  public void setActionTypeInfo(BTypeSpec v) { set(actionTypeInfo, v, null); }
  //endregion Property "actionTypeInfo"

  //region Property "exists"
  public static final Property exists = newProperty(Flags.READONLY, false, null);
  
  public boolean getExists() { return getBoolean(exists); }
  public void setExists(boolean v) { setBoolean(exists, v, null); }
  //endregion Property "exists"

  //region Property "valid"
  public static final Property valid = newProperty(Flags.READONLY, false, null);
  
  public boolean getValid() { return getBoolean(valid); }
  public void setValid(boolean v) { setBoolean(valid, v, null); }
  //endregion Property "valid"

  //region Property "create"
  public static final Property create = newProperty(Flags.READONLY, false, null);
  
  public boolean getCreate() { return getBoolean(create); }
  public void setCreate(boolean v) { setBoolean(create, v, null); }
  //endregion Property "create"

  //region Property "remove"
  public static final Property remove = newProperty(Flags.READONLY, false, null);
  
  public boolean getRemove() { return getBoolean(remove); }
  public void setRemove(boolean v) { setBoolean(remove, v, null); }
  //endregion Property "remove"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOptionalAction.class);

  //endregion Type

/*-<END AUTO GENERATED BODY>-*/

  @Override
  public String toString(Context context)
  {
    // Requires actionTypeInfo to name a BKnxAction type; any other type fails this cast. Example:
    // slot "switchOn" with exists false, valid true and create true gives "Switch On [Not Present]
    // [Will Create]".
    StringBuilder sb = new StringBuilder(TextUtil.toFriendly(((BKnxAction)(getActionTypeInfo().getInstance())).getActionSlotName()));
    if (getExists())
    {
      sb.append(" [Exists]");
    }
    else
    {
      sb.append(" [Not Present]");
    }
    // Only the invalid state is shown; a valid action adds no tag.
    if (!getValid())
    {
      sb.append(" [Not Valid]");
    }
    if (getCreate())
    {
      sb.append(" [Will Create]");
    }
    if (getRemove())
    {
      sb.append(" [Will Remove]");
    }
    return sb.toString();
  }
}
