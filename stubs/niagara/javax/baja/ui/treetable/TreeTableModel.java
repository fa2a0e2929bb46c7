/* Stand-in for the Niagara framework (javax.baja.ui.treetable.TreeTableModel): written from this project's calls, not Niagara's code. */
package javax.baja.ui.treetable;

import java.util.ArrayList;
import java.util.List;

/** Roots and columns; the rows are the roots and the children of expanded nodes, depth first. */
public abstract class TreeTableModel
{
  public abstract int getRootCount();
  public abstract TreeTableNode getRoot(int index);
  public int getColumnCount() { return 0; }
  public String getColumnName(int column) { return ""; }
  public Object getValueAt(TreeTableNode node, int column) { return null; }

  public int getRowCount() { return rows(null).size(); }
  public TreeTableNode rowToNode(int row) { List<TreeTableNode> r = rows(null); return row >= 0 && row < r.size() ? r.get(row) : null; }
  public int nodeToRow(TreeTableNode node) { return rows(null).indexOf(node); }

  /** The visible nodes; their depths go to depths if given. */
  public List<TreeTableNode> rows(List<Integer> depths)
  {
    List<TreeTableNode> r = new ArrayList<>();
    for (int i = 0; i < getRootCount(); ++i) add(getRoot(i), 0, r, depths);
    return r;
  }

  private static void add(TreeTableNode n, int depth, List<TreeTableNode> r, List<Integer> depths)
  {
    r.add(n);
    if (depths != null) depths.add(depth);
    if (n.isExpanded()) for (int i = 0; i < n.getChildCount(); ++i) add(n.getChild(i), depth + 1, r, depths);
  }
}
