/* Stand-in for the Niagara framework (javax.baja.workbench.mgr.MgrState): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.mgr;

public class MgrState
{
  public MgrState() {}

  /** Called when the manager leaves the view of an ord. */
  protected void saveForOrd(BAbstractManager manager) {}

  /** Called when a new manager opens the same ord again. */
  protected void restoreForOrd(BAbstractManager manager) {}
}
