/* Stand-in for the Niagara framework (javax.baja.sys.BDouble): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public final class BDouble extends BNumber
{
  public static final BDouble DEFAULT = new BDouble(0);
  private final double v;

  private BDouble(double v) { this.v = v; }
  public static BDouble make(double v) { return v == 0 && 1 / v > 0 ? DEFAULT : new BDouble(v); }
  public static BDouble make(String s) { return make(Double.parseDouble(s.trim())); }

  public double getDouble() { return v; }
  public String encodeToString() { return Double.toString(v); }
  public BObject decodeFromString(String s) { return make(s); }
}
