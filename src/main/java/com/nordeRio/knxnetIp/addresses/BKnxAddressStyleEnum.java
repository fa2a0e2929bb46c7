/*
 * Frozen enum of group address styles. BKnxAddressStyle.make switches on these ordinals to pick a
 * text form, so Unknown and any ordinal without a case there read as three-level.
 */
package com.nordeRio.knxnetIp.addresses;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The style of the group addresses of a project; the ordinals are those of BEtsGroupAddressStyleEnum.
 */
@NiagaraType
@NiagaraEnum(
  range = {
    @Range("Unknown"),
    @Range(value = "TwoLevel", ordinal = 2),
    @Range(value = "ThreeLevel", ordinal = 3),
    @Range(value = "Free", ordinal = 4),
  },
  defaultValue = "ThreeLevel"
)
public final class BKnxAddressStyleEnum extends BFrozenEnum
{
  // Ordinal 1 has no member, so the range is not contiguous.
  public final static int UNKNOWN = 0;
  public final static int TWO_LEVEL = 2;
  public final static int THREE_LEVEL = 3;
  public final static int FREE = 4;

  // Looks the ordinal up in the range shared by every member of this frozen enum; Unknown is only
  // the handle used to reach it.
  public static BKnxAddressStyleEnum make(int ordinal) { return (BKnxAddressStyleEnum)Unknown.getRange().get(ordinal, false); }

  private BKnxAddressStyleEnum(int ordinal) { super(ordinal); }

  public final static BKnxAddressStyleEnum Unknown = new BKnxAddressStyleEnum(UNKNOWN);
  public final static BKnxAddressStyleEnum TwoLevel = new BKnxAddressStyleEnum(TWO_LEVEL);
  public final static BKnxAddressStyleEnum ThreeLevel = new BKnxAddressStyleEnum(THREE_LEVEL);
  public final static BKnxAddressStyleEnum Free = new BKnxAddressStyleEnum(FREE);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxAddressStyleEnum.class);
  // Matches the annotation's defaultValue and is the initial style of each new BGroupAddress.
  public static final BKnxAddressStyleEnum DEFAULT = ThreeLevel;
}
