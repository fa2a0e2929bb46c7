/* Stand-in for the Niagara framework (javax.baja.sys.BFrozenEnum): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

import javax.baja.nre.util.TextUtil;

/** Range = the concrete class's public static final instances, in declaration order (aliases skipped). */
public abstract class BFrozenEnum extends BEnum
{
  private final int ordinal;
  private String tag;

  protected BFrozenEnum(int ordinal) { this.ordinal = ordinal; }

  public int getOrdinal() { return ordinal; }
  public BEnumRange getRange() { return BEnumRange.frozen(getClass()); }

  public String getTag()
  {
    if (tag == null) tag = getRange().tagOf(this);
    return tag == null ? String.valueOf(ordinal) : tag;
  }

  public String getDisplayTag(Context cx) { return TextUtil.toFriendly(getTag()); }
  public String encodeToString() { return getTag(); }
  public BObject decodeFromString(String s) { return getRange().get(s); }
}
