/* Stand-in for the Niagara framework (javax.baja.ui.enums.BScrollBarPolicy): written from this project's calls, not Niagara's code. */
package javax.baja.ui.enums;

public final class BScrollBarPolicy
{
  public static final BScrollBarPolicy asNeeded = new BScrollBarPolicy(), never = new BScrollBarPolicy(), always = new BScrollBarPolicy();
  private BScrollBarPolicy() {}
}
