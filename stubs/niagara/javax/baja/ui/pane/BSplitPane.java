/* Stand-in for the Niagara framework (javax.baja.ui.pane.BSplitPane): written from this project's calls, not Niagara's code. */
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BSplitPane extends BWidget
{
  public BSplitPane(BWidget widget1, BWidget widget2) { setChild("widget1", widget1); setChild("widget2", widget2); }
  public BWidget getWidget1() { return getChild("widget1"); }
}
