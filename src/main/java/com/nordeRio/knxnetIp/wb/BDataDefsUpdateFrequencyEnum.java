/*
 * A frozen enum for how often data definitions are refreshed: each time a manager opens (ordinal
 * 0), daily (1) or weekly (2). The three constants are the only instances, and lookups by ordinal
 * or tag go through the range they share.
 */
package com.nordeRio.knxnetIp.wb;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraEnum(
  range={@Range("everyTimeAManagerOpens"), @Range("daily"), @Range("weekly")}
)
public final class BDataDefsUpdateFrequencyEnum
  extends BFrozenEnum
{
  public static final int EVERY_TIME_AMANAGER_OPENS = 0;
  public static final int DAILY = 1;
  public static final int WEEKLY = 2;
  
  public static final BDataDefsUpdateFrequencyEnum everyTimeAManagerOpens = new BDataDefsUpdateFrequencyEnum(EVERY_TIME_AMANAGER_OPENS);
  public static final BDataDefsUpdateFrequencyEnum daily = new BDataDefsUpdateFrequencyEnum(DAILY);
  public static final BDataDefsUpdateFrequencyEnum weekly = new BDataDefsUpdateFrequencyEnum(WEEKLY);
  
  // The ordinal is resolved through the shared range; for example, 1 returns daily.
  public static BDataDefsUpdateFrequencyEnum make(int ordinal) { return (BDataDefsUpdateFrequencyEnum)everyTimeAManagerOpens.getRange().get(ordinal, false); }
  
  // The tag is resolved through the same range; for example, "weekly" returns the weekly constant.
  public static BDataDefsUpdateFrequencyEnum make(String tag) { return (BDataDefsUpdateFrequencyEnum)everyTimeAManagerOpens.getRange().get(tag); } 
  // The constructor is private, so the three constants above are the only instances.
  private BDataDefsUpdateFrequencyEnum(int ordinal) { super(ordinal); }
  
  // The default is the ordinal-0 choice, a refresh each time a manager opens.
  public static final BDataDefsUpdateFrequencyEnum DEFAULT = everyTimeAManagerOpens;
  
  public Type getType() { return TYPE; } public static final Type TYPE = Sys.loadType(BDataDefsUpdateFrequencyEnum.class);
}
