/*
 * Frozen enum of KNX com object sizes whose ordinal is the size in bits, with unknownSize acting
 * as a wildcard and legacyVarData marking a size that is not fixed. isDataValueTypeSpecValid
 * compares this size with the size a data value type def reports, so a caller can filter defs by a
 * com object's size; an unknown size lets every def through.
 */
package com.nordeRio.knxnetIp.enums;

import com.nordeRio.knxnetIp.knxDataDefs.BDataValueTypeDef;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The size of a KNX com object (group object).
 * The tags are the ETS 'ObjectSize' values ("1 Bit" = _1_Bit, "2 Bytes" = _2_Bytes, "LegacyVarData" = legacyVarData),
 * the ordinal is the size in bits (the data defs' 'SizeInBits'); unknownSize = 0 = DEFAULT, legacyVarData = -1 (no fixed size).
 */
@NiagaraType
@NiagaraEnum(
  range = {
    @Range(value = "unknownSize", ordinal = 0),
    @Range(value = "_1_Bit", ordinal = 1),
    @Range(value = "_2_Bit", ordinal = 2),
    @Range(value = "_3_Bit", ordinal = 3),
    @Range(value = "_4_Bit", ordinal = 4),
    @Range(value = "_5_Bit", ordinal = 5),
    @Range(value = "_6_Bit", ordinal = 6),
    @Range(value = "_7_Bit", ordinal = 7),
    @Range(value = "_1_Byte", ordinal = 8),
    @Range(value = "_2_Bytes", ordinal = 16),
    @Range(value = "_3_Bytes", ordinal = 24),
    @Range(value = "_4_Bytes", ordinal = 32),
    @Range(value = "_5_Bytes", ordinal = 40),
    @Range(value = "_6_Bytes", ordinal = 48),
    @Range(value = "_7_Bytes", ordinal = 56),
    @Range(value = "_8_Bytes", ordinal = 64),
    @Range(value = "_9_Bytes", ordinal = 72),
    @Range(value = "_10_Bytes", ordinal = 80),
    @Range(value = "_11_Bytes", ordinal = 88),
    @Range(value = "_12_Bytes", ordinal = 96),
    @Range(value = "_13_Bytes", ordinal = 104),
    @Range(value = "_14_Bytes", ordinal = 112),
    @Range(value = "legacyVarData", ordinal = -1),
  },
  defaultValue = "unknownSize"
)
public final class BKnxComObjectSizeEnum extends BFrozenEnum
{
  /**
   * True when a data value type def of this size may be chosen: its size equals this size,
   * or this size is unknown (then every def is valid).
   */
  public boolean isDataValueTypeSpecValid(BDataValueTypeDef def)
  {
    // The unknownSize test runs first and short-circuits, so def is only dereferenced for a known
    // size and may be null only in the unknown case. Example: _2_Bytes (16) against a def
    // reporting _1_Byte (8) gives false, against a _2_Bytes def gives true; a legacyVarData com
    // object accepts only legacyVarData defs.
    return equals(unknownSize) || equals(def.getComObjectSize());
  }

  // Private, so the constants below are the only sizes, and each argument must match the ordinal
  // of its @Range entry.
  private BKnxComObjectSizeEnum(int ordinal) { super(ordinal); }

  public static final BKnxComObjectSizeEnum unknownSize = new BKnxComObjectSizeEnum(0);
  // Sub-byte sizes from 1 to 7 bits use their bit count directly as the ordinal.
  public static final BKnxComObjectSizeEnum _1_Bit = new BKnxComObjectSizeEnum(1);
  public static final BKnxComObjectSizeEnum _2_Bit = new BKnxComObjectSizeEnum(2);
  public static final BKnxComObjectSizeEnum _3_Bit = new BKnxComObjectSizeEnum(3);
  public static final BKnxComObjectSizeEnum _4_Bit = new BKnxComObjectSizeEnum(4);
  public static final BKnxComObjectSizeEnum _5_Bit = new BKnxComObjectSizeEnum(5);
  public static final BKnxComObjectSizeEnum _6_Bit = new BKnxComObjectSizeEnum(6);
  public static final BKnxComObjectSizeEnum _7_Bit = new BKnxComObjectSizeEnum(7);
  // From one byte on, the ordinal is 8 times the byte count, e.g. _3_Bytes = 3 × 8 = 24, up to
  // _14_Bytes = 112, the largest fixed size here.
  public static final BKnxComObjectSizeEnum _1_Byte = new BKnxComObjectSizeEnum(8);
  public static final BKnxComObjectSizeEnum _2_Bytes = new BKnxComObjectSizeEnum(16);
  public static final BKnxComObjectSizeEnum _3_Bytes = new BKnxComObjectSizeEnum(24);
  public static final BKnxComObjectSizeEnum _4_Bytes = new BKnxComObjectSizeEnum(32);
  public static final BKnxComObjectSizeEnum _5_Bytes = new BKnxComObjectSizeEnum(40);
  public static final BKnxComObjectSizeEnum _6_Bytes = new BKnxComObjectSizeEnum(48);
  public static final BKnxComObjectSizeEnum _7_Bytes = new BKnxComObjectSizeEnum(56);
  public static final BKnxComObjectSizeEnum _8_Bytes = new BKnxComObjectSizeEnum(64);
  public static final BKnxComObjectSizeEnum _9_Bytes = new BKnxComObjectSizeEnum(72);
  public static final BKnxComObjectSizeEnum _10_Bytes = new BKnxComObjectSizeEnum(80);
  public static final BKnxComObjectSizeEnum _11_Bytes = new BKnxComObjectSizeEnum(88);
  public static final BKnxComObjectSizeEnum _12_Bytes = new BKnxComObjectSizeEnum(96);
  public static final BKnxComObjectSizeEnum _13_Bytes = new BKnxComObjectSizeEnum(104);
  public static final BKnxComObjectSizeEnum _14_Bytes = new BKnxComObjectSizeEnum(112);
  // The only negative ordinal, so ordering by ordinal puts it below even unknownSize, and it
  // cannot be read as a bit count.
  public static final BKnxComObjectSizeEnum legacyVarData = new BKnxComObjectSizeEnum(-1);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxComObjectSizeEnum.class);
  // Used where no size has been set; being unknownSize, it validates every data value type def.
  public static final BKnxComObjectSizeEnum DEFAULT = unknownSize;
}
