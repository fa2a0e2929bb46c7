/* Stand-in for the Niagara framework (javax.baja.ui.BLabel): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

public class BLabel extends BWidget
{
  public BLabel() {}
  public BLabel(String text) { this.text = text; }
  public String getText() { return text; }
  public void setText(String text) { this.text = text; }
  private String text = "";
}
