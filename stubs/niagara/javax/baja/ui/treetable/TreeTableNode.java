/* Stand-in for the Niagara framework (javax.baja.ui.treetable.TreeTableNode): written from this project's calls, not Niagara's code. */
package javax.baja.ui.treetable;

public abstract class TreeTableNode
{
  public abstract int getChildCount();
  public abstract TreeTableNode getChild(int index);
  public boolean isExpanded() { return expanded; }
  public void setExpanded(boolean b) { expanded = b; }
  private boolean expanded;
}
