/* Stand-in for the Niagara framework (javax.baja.workbench.BWbShell): written from this project's calls, not Niagara's code. */
package javax.baja.workbench;

import javax.baja.naming.BOrd;
import javax.baja.ui.BWidget;

/** The workbench window: holds the active view (child "view") and its ORD. */
public class BWbShell extends BWidget
{
  public BOrd getActiveOrd() { return activeOrd; }
  public BWbEditor getActiveView() { return (BWbEditor)getChild("view"); }

  public void setActiveView(BWbEditor view, BOrd ord)
  {
    setChild("view", view);
    activeOrd = ord == null ? BOrd.NULL : ord;
  }

  private BOrd activeOrd = BOrd.NULL;
}
