/* Stand-in for the Niagara framework (javax.baja.gx.BInsets): written from this project's calls, not Niagara's code. */
package javax.baja.gx;

public final class BInsets
{
  public static final BInsets DEFAULT = new BInsets(0, 0, 0, 0);
  public static BInsets make(double top, double right, double bottom, double left) { return new BInsets(top, right, bottom, left); }
  private BInsets(double top, double right, double bottom, double left) {}
}
