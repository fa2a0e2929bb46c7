/* Stand-in for the Niagara framework (javax.baja.ui.text.TextController): written from this project's calls, not Niagara's code. */
package javax.baja.ui.text;

import javax.baja.ui.event.BKeyEvent;

public class TextController
{
  public TextController() {}

  /** Appends the typed character ('\b' deletes one) to the event's editor (setText fires textModified). */
  public void keyTyped(BKeyEvent event)
  {
    if (event.isConsumed() || !(event.getWidget() instanceof BTextEditor)) return;
    BTextEditor t = (BTextEditor)event.getWidget();
    if (!t.isEditable()) return;
    String s = t.getText();
    char c = event.getKeyChar();
    t.setText(c == '\b' ? s.substring(0, Math.max(0, s.length() - 1)) : s + c);
  }
}
