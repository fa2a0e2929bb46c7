/*
 * Provides the fixed data for the "toggle" action, and BKnxProxyExt.checkActionSlots keeps it only
 * on control points whose type is, or derives from, BBooleanWritable.
 */
package com.nordeRio.knxnetIp.point.actions;

import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;

import javax.baja.control.BBooleanWritable;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxToggleAction ("toggle") fits 1-bit boolean writable points.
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

  /**
   * Returns a 1-bit size rather than DEFAULT, so the action fits 1-bit com objects only, not every
   * size of boolean point.
   */
  @Override
  public BKnxComObjectSizeEnum getComObjectSize() { return BKnxComObjectSizeEnum._1_Bit; }
}
