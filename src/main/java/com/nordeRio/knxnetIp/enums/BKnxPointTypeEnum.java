/*
 * Frozen enum naming which Niagara control point a KNX point becomes: four value kinds (boolean,
 * enum, numeric, string), each as a read-only and a writeable form, plus unknown as the wildcard
 * and default.
 */
package com.nordeRio.knxnetIp.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The kind of Niagara control point a KNX point is made as.
 * The ordinals are the digits of a data value type def's NPTA_ID; unknown (0, DEFAULT) matches every def.
 */
@NiagaraType
@NiagaraEnum(
  range = {
    @Range(value = "unknown", ordinal = 0),
    @Range(value = "booleanPoint", ordinal = 1),
    @Range(value = "booleanWriteable", ordinal = 2),
    @Range(value = "enumPoint", ordinal = 3),
    @Range(value = "enumWriteable", ordinal = 4),
    @Range(value = "numericPoint", ordinal = 5),
    @Range(value = "numericWriteable", ordinal = 6),
    @Range(value = "stringPoint", ordinal = 7),
    @Range(value = "stringWriteable", ordinal = 8),
  },
  defaultValue = "unknown"
)
public final class BKnxPointTypeEnum extends BFrozenEnum
{
  // Private, so the nine constants below are the only values; each argument must match its @Range
  // ordinal.
  private BKnxPointTypeEnum(int ordinal) { super(ordinal); }

  public static final BKnxPointTypeEnum unknown = new BKnxPointTypeEnum(0);
  // Odd ordinals are read-only points and the next even ordinal is the writeable form of the same
  // kind, so (ordinal + 1) / 2 gives the kind: numericWriteable 6 gives 7 / 2 = 3 and numericPoint
  // 5 gives 6 / 2 = 3, the numeric pair.
  public static final BKnxPointTypeEnum booleanPoint = new BKnxPointTypeEnum(1);
  public static final BKnxPointTypeEnum booleanWriteable = new BKnxPointTypeEnum(2);
  public static final BKnxPointTypeEnum enumPoint = new BKnxPointTypeEnum(3);
  public static final BKnxPointTypeEnum enumWriteable = new BKnxPointTypeEnum(4);
  public static final BKnxPointTypeEnum numericPoint = new BKnxPointTypeEnum(5);
  public static final BKnxPointTypeEnum numericWriteable = new BKnxPointTypeEnum(6);
  public static final BKnxPointTypeEnum stringPoint = new BKnxPointTypeEnum(7);
  public static final BKnxPointTypeEnum stringWriteable = new BKnxPointTypeEnum(8);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxPointTypeEnum.class);
  public static final BKnxPointTypeEnum DEFAULT = unknown;
}
