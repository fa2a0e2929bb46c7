/* Stand-in for the Niagara framework (javax.baja.ui.treetable.TreeTableController): written from this project's calls, not Niagara's code. */
package javax.baja.ui.treetable;

public class TreeTableController
{
  public TreeTableController(BTreeTable table) { this.table = table; }

  public TreeTableModel getTreeTableModel() { return table.getTreeTableModel(); }
  public void expandNode(int row) { setExpanded(row, true); }
  public void toggleNode(int row) { TreeTableNode n = getTreeTableModel().rowToNode(row); if (n != null) setExpanded(row, !n.isExpanded()); }

  /** Expands or collapses the row's node; the selection stays on the same (still visible) nodes. */
  private void setExpanded(int row, boolean b)
  {
    TreeTableModel m = getTreeTableModel();
    TreeTableNode n = m.rowToNode(row);
    if (n == null || n.isExpanded() == b || (b && n.getChildCount() == 0)) return;
    TreeTableNode[] sel = java.util.Arrays.stream(table.getSelectedRows()).mapToObj(m::rowToNode).toArray(TreeTableNode[]::new);
    n.setExpanded(b);
    table.setSelectedRows(java.util.Arrays.stream(sel).mapToInt(m::nodeToRow).filter(r -> r >= 0).toArray());
  }

  private final BTreeTable table;
}
