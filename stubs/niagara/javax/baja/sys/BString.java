/* Stand-in for the Niagara framework (javax.baja.sys.BString): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public final class BString extends BSimple implements BIDataValue
{
  public static final BString DEFAULT = new BString("");
  private final String s;

  private BString(String s) { this.s = s; }
  public static BString make(String s) { return s == null || s.isEmpty() ? DEFAULT : new BString(s); }

  public String getString() { return s; }
  public String encodeToString() { return s; }
  public BObject decodeFromString(String x) { return make(x); }
  public boolean equals(Object o) { return o instanceof BString && ((BString)o).s.equals(s); }
  public int hashCode() { return s.hashCode(); }
}
