/* Stand-in for the Niagara framework (javax.baja.ui.BTextField): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.Topic;
import javax.baja.ui.text.BTextEditor;

/** One-line text editor; actionPerformed is fired on Enter. */
public class BTextField extends BTextEditor
{
  public static final Topic actionPerformed = newTopic(0, null);

  public BTextField(String text, int visibleColumns) { this(text, visibleColumns, true); }
  public BTextField(String text, int visibleColumns, boolean editable) { setText(text); setEditable(editable); }
  public void setVisibleColumns(int n) {}
}
