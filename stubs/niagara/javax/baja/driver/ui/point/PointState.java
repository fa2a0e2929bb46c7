/* Stand-in for the Niagara framework (javax.baja.driver.ui.point.PointState): written from this project's calls, not Niagara's code. */
package javax.baja.driver.ui.point;

import javax.baja.workbench.mgr.MgrState;

public class PointState extends MgrState
{
  public PointState() {}
}
