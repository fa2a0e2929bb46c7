/*
 * Three-state frozen enum recording whether a KNX component's configuration has been checked and
 * found usable; the int constants give switch-friendly ordinals, the static instances below are
 * the values handed around, and unknown is the default.
 */
package com.nordeRio.knxnetIp.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BConfigStatus tells whether a KNX component's configuration has been checked and found usable; shown read-only.
 */
@NiagaraType
@NiagaraEnum(
  range = {
    @Range(value = "unknown", ordinal = 0),
    @Range(value = "notConfigured", ordinal = 1),
    @Range(value = "configured", ordinal = 2),
  },
  defaultValue = "unknown"
)
public final class BConfigStatus extends BFrozenEnum
{
  // These ints must equal the @Range ordinals above, since each constant instance below is built
  // from one of them.
  public final static int UNKNOWN = 0;
  public final static int NOT_CONFIGURED = 1;
  public final static int CONFIGURED = 2;

  // Private, so the three constants below are the only instances.
  private BConfigStatus(int ordinal) { super(ordinal); }

  public final static BConfigStatus unknown = new BConfigStatus(UNKNOWN);
  public final static BConfigStatus notConfigured = new BConfigStatus(NOT_CONFIGURED);
  public final static BConfigStatus configured = new BConfigStatus(CONFIGURED);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BConfigStatus.class);
  public static final BConfigStatus DEFAULT = unknown;
}
