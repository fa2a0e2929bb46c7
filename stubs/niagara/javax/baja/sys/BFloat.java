/* Stand-in for the Niagara framework (javax.baja.sys.BFloat): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public final class BFloat extends BNumber
{
  public static final BFloat DEFAULT = new BFloat(0);
  private final float v;

  private BFloat(float v) { this.v = v; }
  public static BFloat make(float v) { return v == 0 && 1 / v > 0 ? DEFAULT : new BFloat(v); }
  public static BFloat make(String s) { return make(Float.parseFloat(s.trim())); }

  public double getDouble() { return v; }
  public String encodeToString() { return Float.toString(v); }
  public BObject decodeFromString(String s) { return make(s); }
}
