/* Stand-in for the Niagara framework (javax.baja.ui.BTextField): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.Topic;
import javax.baja.ui.text.BTextEditor;

/** One-line text editor; actionPerformed is fired on Enter. */
public class BTextField extends BTextEditor
{
  public static final Topic actionPerformed = newTopic(0, null);

  public BTextField() {}
  public BTextField(String text, int visibleColumns) { this(text, visibleColumns, true); }
  public BTextField(String text, int visibleColumns, boolean editable) { setText(text); this.visibleColumns = visibleColumns; setEditable(editable); }
  public int getVisibleColumns() { return visibleColumns; }
  public void setVisibleColumns(int n) { visibleColumns = n; }
  private int visibleColumns = 20;
}
