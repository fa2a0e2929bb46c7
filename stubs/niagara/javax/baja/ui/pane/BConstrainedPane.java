/* Stand-in for the Niagara framework (javax.baja.ui.pane.BConstrainedPane): written from this project's calls, not Niagara's code. */
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BConstrainedPane extends BWidget
{
  public BConstrainedPane(BWidget content) { setChild("content", content); }
  public void setMinWidth(double w) {}
  public void setMaxHeight(double h) {}
}
