/* Stand-in for the Niagara framework (javax.baja.ui.treetable.TreeTableController): written from this project's calls, not Niagara's code. */
package javax.baja.ui.treetable;

public class TreeTableController
{
  public TreeTableController(BTreeTable table) { this.table = table; }

  public TreeTableModel getTreeTableModel() { return table.getTreeTableModel(); }
  public void expandNode(int row) { setExpanded(row, true); }
  public void toggleNode(int row) { TreeTableNode n = getTreeTableModel().rowToNode(row); if (n != null) setExpanded(row, !n.isExpanded()); }

  private void setExpanded(int row, boolean b)
  {
    TreeTableNode n = getTreeTableModel().rowToNode(row);
    if (n != null && n.isExpanded() != b && (!b || n.getChildCount() > 0)) n.setExpanded(b);
  }

  private final BTreeTable table;
}
