/* Stand-in for the Niagara framework (javax.baja.sys.BLong): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public final class BLong extends BNumber
{
  public static final BLong DEFAULT = new BLong(0);
  private final long v;

  private BLong(long v) { this.v = v; }
  public static BLong make(long v) { return v == 0 ? DEFAULT : new BLong(v); }
  public static BLong make(String s) { return make(Long.parseLong(s.trim())); }

  public double getDouble() { return v; }
  public String encodeToString() { return Long.toString(v); }
  public BObject decodeFromString(String s) { return make(s); }
}
