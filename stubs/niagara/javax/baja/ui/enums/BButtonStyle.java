/* Stand-in for the Niagara framework (javax.baja.ui.enums.BButtonStyle): written from this project's calls, not Niagara's code. */
package javax.baja.ui.enums;

public final class BButtonStyle
{
  public static final BButtonStyle toolBar = new BButtonStyle();
  private BButtonStyle() {}
}
