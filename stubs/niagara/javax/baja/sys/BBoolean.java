/* Stand-in for the Niagara framework (javax.baja.sys.BBoolean): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public final class BBoolean extends BSimple implements BIDataValue
{
  public static final BBoolean TRUE = new BBoolean(true), FALSE = new BBoolean(false), DEFAULT = FALSE;
  private final boolean b;

  private BBoolean(boolean b) { this.b = b; }
  public static BBoolean make(boolean b) { return b ? TRUE : FALSE; }
  public static BBoolean make(String s) { return make(Boolean.parseBoolean(s.trim())); }

  public boolean getBoolean() { return b; }
  public String encodeToString() { return String.valueOf(b); }
  public BObject decodeFromString(String s) { return make(s); }
}
