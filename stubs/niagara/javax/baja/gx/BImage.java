/* Stand-in for the Niagara framework (javax.baja.gx.BImage): written from this project's calls, not Niagara's code. */
package javax.baja.gx;

import javax.baja.sys.BIcon;

/** An image keeps its ORD text only. */
public final class BImage
{
  public static BImage make(String ord) { return new BImage(ord); }
  public static BImage make(BIcon icon) { return new BImage(icon == null ? "" : icon.encodeToString()); }
  private BImage(String ord) { this.ord = ord; }
  public String toString() { return ord; }
  private final String ord;
}
