package com.nordeRio.knxnetIp.addresses;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxAddressStyle describes the text form of one KNX address style: the separator and the bit width of each field.
 * Group styles: three-level "M/Mi/S" (5/3/8 bits), two-level "M/S" (5/11), free "N" (16).
 * Individual device addresses: "A.L.D" (4/4/8). The all-zero address is reserved.
 */
@NiagaraType
public final class BKnxAddressStyle extends BObject
{
  public static final BKnxAddressStyle THREE_LEVEL = new BKnxAddressStyle('/', new byte[] {5, 3, 8}, BKnxAddressStyleEnum.ThreeLevel);
  public static final BKnxAddressStyle TWO_LEVEL = new BKnxAddressStyle('/', new byte[] {5, 11}, BKnxAddressStyleEnum.TwoLevel);
  public static final BKnxAddressStyle FREE = new BKnxAddressStyle('/', new byte[] {16}, BKnxAddressStyleEnum.Free);
  public static final BKnxAddressStyle INDIVIDUAL = new BKnxAddressStyle('.', new byte[] {4, 4, 8}, null);

  /** The group address styles, in the order the group address editor tries them. */
  public static final BKnxAddressStyle[] ALL_GA_STYLES = {THREE_LEVEL, TWO_LEVEL, FREE};

  /** Needed by Niagara; describes the three-level group style. */
  public BKnxAddressStyle() { this('/', new byte[] {5, 3, 8}, BKnxAddressStyleEnum.ThreeLevel); }

  private BKnxAddressStyle(char separator, byte[] fieldLengths, BKnxAddressStyleEnum addressStyle)
  {
    this.separator = separator;
    this.fieldLengths = fieldLengths;
    this.addressStyle = addressStyle;
  }

  /** The group style for a style enum; Unknown reads as three-level. */
  public static BKnxAddressStyle make(BKnxAddressStyleEnum style)
  {
    switch (style == null ? BKnxAddressStyleEnum.UNKNOWN : style.getOrdinal())
    {
      case BKnxAddressStyleEnum.TWO_LEVEL: return TWO_LEVEL;
      case BKnxAddressStyleEnum.FREE: return FREE;
      default: return THREE_LEVEL;
    }
  }

  public char getSeparator() { return separator; }

  public byte[] getFieldLengths() { return fieldLengths.clone(); }

  /** The group style enum of this style; null for the individual device address style. */
  public BKnxAddressStyleEnum getAddressStyle() { return addressStyle; }

  /** Parses text of this style; throws IllegalArgumentException on bad or reserved (all-zero) text. */
  public IKnxAddress getFriendlyAddress(String text)
  {
    int raw = parse(text);
    return addressStyle == null ? new BIndividualDeviceAddress(raw) : new BGroupAddress(raw, addressStyle);
  }

  int parse(String text)
  {
    String[] fields = (text == null ? "" : text).split(java.util.regex.Pattern.quote(String.valueOf(separator)), -1);
    if (fields.length != fieldLengths.length)
      throw new IllegalArgumentException("'" + text + "' needs " + fieldLengths.length + " field(s) separated by '" + separator + "'.");
    int raw = 0;
    for (int i = 0; i < fields.length; i++)
    {
      String f = fields[i];
      if (f.isEmpty() || f.length() > 5 || !f.chars().allMatch(Character::isDigit))
        throw new IllegalArgumentException("'" + text + "': field " + (i + 1) + " is not a number.");
      int v = Integer.parseInt(f);
      if ((v >> fieldLengths[i]) != 0)
        throw new IllegalArgumentException("'" + text + "': field " + (i + 1) + " exceeds " + ((1 << fieldLengths[i]) - 1) + ".");
      raw = (raw << fieldLengths[i]) | v;
    }
    if (raw == 0)
      throw new IllegalArgumentException("Address '" + text + "' is reserved.");
    return raw;
  }

  String format(int raw)
  {
    StringBuilder sb = new StringBuilder();
    int shift = 16;
    for (int i = 0; i < fieldLengths.length; i++)
    {
      shift -= fieldLengths[i];
      if (i > 0) sb.append(separator);
      sb.append((raw >> shift) & ((1 << fieldLengths[i]) - 1));
    }
    return sb.toString();
  }

  private final char separator;
  private final byte[] fieldLengths;
  private final BKnxAddressStyleEnum addressStyle;

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxAddressStyle.class);
}
