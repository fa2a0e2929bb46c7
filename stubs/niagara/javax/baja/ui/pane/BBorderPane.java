/* Stand-in for the Niagara framework (javax.baja.ui.pane.BBorderPane): written from this project's calls, not Niagara's code. */
package javax.baja.ui.pane;

import javax.baja.gx.BInsets;
import javax.baja.ui.BBorder;
import javax.baja.ui.BWidget;

public class BBorderPane extends BWidget
{
  public BBorderPane(BWidget content, BInsets insets) { setChild("content", content); }
  public BBorderPane(BWidget content, BBorder border, BInsets insets) { setChild("content", content); }
}
