/* Stand-in for the Niagara framework (javax.baja.ui.pane.BEdgePane): written from this project's calls, not Niagara's code. */
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BEdgePane extends BWidget
{
  public BEdgePane() {}
  public BWidget getTop() { return getChild("top"); }
  public void setTop(BWidget w) { setChild("top", w); }
  public BWidget getCenter() { return getChild("center"); }
  public void setCenter(BWidget w) { setChild("center", w); }
}
