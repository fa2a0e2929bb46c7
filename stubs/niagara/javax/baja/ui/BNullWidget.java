/* Stand-in for the Niagara framework (javax.baja.ui.BNullWidget): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

public class BNullWidget extends BWidget
{
  public BNullWidget() {}
}
