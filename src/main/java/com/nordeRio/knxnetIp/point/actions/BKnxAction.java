package com.nordeRio.knxnetIp.point.actions;

import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxAction is an optional KNX command that can be added to a KNX point (as a child of the control point, under
 * getActionSlotName()); it fits points of getControlPointType() whose com-object size is getComObjectSize()
 * (DEFAULT = any size).
 */
@NiagaraType
public abstract class BKnxAction
    extends BComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxAction.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /** The slot name the action gets on its point. */
  public abstract String getActionSlotName();

  /** The control point type the action fits. */
  public abstract Type getControlPointType();

  /** The com-object size the action fits; DEFAULT means any. */
  public abstract BKnxComObjectSizeEnum getComObjectSize();
}
