/* Stand-in for the Niagara framework (javax.baja.driver.ui.point.PointController): written from this project's calls, not Niagara's code. */
package javax.baja.driver.ui.point;

import javax.baja.workbench.mgr.MgrController;

public class PointController extends MgrController
{
  public PointController(BPointManager manager) { super(manager); }

  protected IMgrCommand[] makeCommands()
  {
    return append(super.makeCommands(), new IMgrCommand[] { newFolder, allDescendants });
  }
}
