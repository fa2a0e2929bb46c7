/* Stand-in for the Niagara framework (javax.baja.sys.BIcon): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

/** An icon by its ORD text (nothing is drawn). */
public final class BIcon extends BSimple
{
  public static final BIcon DEFAULT = new BIcon("");
  private final String ord;

  private BIcon(String ord) { this.ord = ord; }
  public static BIcon make(String ord) { return new BIcon(ord); }
  /** A standard icon: "module://icons/x16/" + name. */
  public static BIcon std(String name) { return new BIcon("module://icons/x16/" + name); }

  public boolean equals(Object o) { return o instanceof BIcon && ((BIcon)o).ord.equals(ord); }
  public int hashCode() { return ord.hashCode(); }
  public String encodeToString() { return ord; }
  public BObject decodeFromString(String s) { return make(s); }
}
