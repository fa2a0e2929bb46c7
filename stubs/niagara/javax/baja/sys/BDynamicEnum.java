/* Stand-in for the Niagara framework (javax.baja.sys.BDynamicEnum): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

import javax.baja.naming.SlotPath;

public final class BDynamicEnum extends BEnum
{
  public static final BDynamicEnum DEFAULT = new BDynamicEnum(0, BEnumRange.DEFAULT);
  private final int ordinal;
  private final BEnumRange range;

  private BDynamicEnum(int ordinal, BEnumRange range) { this.ordinal = ordinal; this.range = range; }
  public static BDynamicEnum make(int ordinal) { return make(ordinal, BEnumRange.DEFAULT); }
  public static BDynamicEnum make(int ordinal, BEnumRange range) { return new BDynamicEnum(ordinal, range == null ? BEnumRange.DEFAULT : range); }

  public int getOrdinal() { return ordinal; }
  public BEnumRange getRange() { return range; }
  public String getTag() { return range.getTag(ordinal); }
  public String toString(Context cx) { return getDisplayTag(cx); }
  public String getDisplayTag(Context cx) { return SlotPath.unescape(getTag()); }

  public boolean equals(Object o) { return o instanceof BDynamicEnum && ((BDynamicEnum)o).ordinal == ordinal && ((BDynamicEnum)o).range.equals(range); }
  public int hashCode() { return ordinal * 31 + range.hashCode(); }

  /** "ordinal@range" */
  public String encodeToString() { return ordinal + "@" + range.encodeToString(); }

  public BObject decodeFromString(String s)
  {
    int at = s.indexOf('@');
    if (at < 0) return make(Integer.parseInt(s.trim()));
    return make(Integer.parseInt(s.substring(0, at)), (BEnumRange)BEnumRange.DEFAULT.decodeFromString(s.substring(at + 1)));
  }
}
