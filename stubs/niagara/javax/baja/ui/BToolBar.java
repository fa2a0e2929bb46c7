/* Stand-in for the Niagara framework (javax.baja.ui.BToolBar): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

public class BToolBar extends BWidget
{
  public BToolBar() {}
}
