/* Stand-in for the Niagara framework (javax.baja.sys.BInteger): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public final class BInteger extends BNumber
{
  public static final BInteger DEFAULT = new BInteger(0);
  private final int v;

  private BInteger(int v) { this.v = v; }
  public static BInteger make(int v) { return v == 0 ? DEFAULT : new BInteger(v); }
  public static BInteger make(String s) { return make(Integer.parseInt(s.trim())); }

  public int getInt() { return v; }
  public double getDouble() { return v; }
  public String encodeToString() { return Integer.toString(v); }
  public BObject decodeFromString(String s) { return make(s); }
}
