/* Stand-in for the Niagara framework (javax.baja.gx.BFont): written from this project's calls, not Niagara's code. */
package javax.baja.gx;

public final class BFont
{
  public static final BFont DEFAULT = new BFont("sans-serif", 12, 0);
  public static BFont make(BFont base, int style) { return new BFont(base.name, base.size, style); }
  private BFont(String name, double size, int style) { this.name = name; this.size = size; this.style = style; }
  public String toString() { return name + " " + size + " " + style; }
  private final String name;
  private final double size;
  private final int style;
}
