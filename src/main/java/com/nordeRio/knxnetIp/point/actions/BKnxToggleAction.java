package com.nordeRio.knxnetIp.point.actions;

import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;

import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxToggleAction ("toggle") fits 1-bit boolean writable points: it commands the point to the opposite of its
 * current output (active when inactive, inactive when active).
 */
@NiagaraType
public final class BKnxToggleAction
    extends BKnxAction
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxToggleAction.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public String getActionSlotName() { return "toggle"; }

  @Override
  public Type getControlPointType() { return BBooleanWritable.TYPE; }

  @Override
  public BKnxComObjectSizeEnum getComObjectSize() { return BKnxComObjectSizeEnum._1_Bit; }

  /** Reads the point's "out" (a boolean, or a status value with a boolean "value"), then invokes its "inactive" or "active" action. */
  @Override
  protected void execute(BControlPoint point)
  {
    BValue out = point.get("out");
    if (out instanceof BComplex) out = ((BComplex)out).get("value");
    Action command = point.getAction(out instanceof BBoolean && ((BBoolean)out).getBoolean() ? "inactive" : "active");
    if (command != null) point.invoke(command, null, null);
  }
}
