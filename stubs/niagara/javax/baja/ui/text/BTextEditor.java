/* Stand-in for the Niagara framework (javax.baja.ui.text.BTextEditor): written from this project's calls, not Niagara's code. */
package javax.baja.ui.text;

import javax.baja.sys.Topic;
import javax.baja.ui.BWidget;

/** Text widget; typed keys go through its TextController; any change of the text fires textModified. */
public class BTextEditor extends BWidget
{
  public static final Topic textModified = newTopic(0, null);

  public BTextEditor() {}
  public String getText() { return text; }
  /** Fires textModified when the text changes (typed, or set by code such as a Browse button). */
  public void setText(String text)
  {
    String old = this.text;
    this.text = text == null ? "" : text;
    if (!this.text.equals(old)) fire(textModified, null, null);
  }
  public boolean isEditable() { return editable; }
  public void setEditable(boolean editable) { this.editable = editable; }
  public TextController getController() { return controller; }
  public void setController(TextController c) { controller = c; }

  private String text = "";
  private boolean editable = true;
  private TextController controller = new TextController();
}
