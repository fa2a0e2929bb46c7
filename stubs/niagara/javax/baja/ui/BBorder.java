/* Stand-in for the Niagara framework (javax.baja.ui.BBorder): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

public final class BBorder
{
  public static final BBorder inset = new BBorder();
  private BBorder() {}
}
