/* Stand-in for the Niagara framework (javax.baja.workbench.mgr.BLearnTable): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.treetable.BTreeTable;
import javax.baja.ui.treetable.TreeTableModel;
import javax.baja.ui.treetable.TreeTableNode;

/** Tree table of the learn's discovery objects: roots from updateRoots(), children from MgrLearn.getChildren(). */
public class BLearnTable extends BTreeTable
{
  public BLearnTable(MgrLearn learn)
  {
    this.learn = learn;
    setTreeTableModel(new Model());
  }

  public Object getObjectAt(int row)
  {
    TreeTableNode n = getTreeTableModel().rowToNode(row);
    return n == null ? null : ((Node) n).dis;
  }

  public MgrColumn columnIndexToMgrColumn(int column) { return columns()[column]; }

  /** The discovery objects of the selected rows. */
  public Object[] getSelectedObjects()
  {
    int[] rows = getSelectedRows();
    Object[] r = new Object[rows.length];
    for (int i = 0; i < rows.length; i++) r[i] = getObjectAt(rows[i]);
    return r;
  }

  public void setSelectedRows(int[] rows)
  {
    super.setSelectedRows(rows);
    if (learn != null) learn.getManager().getController().updateCommands();
  }

  /** True if the model already holds a component for the row's discovery. */
  public boolean isExisting(int row) { return learn != null && learn.getExisting(getObjectAt(row)) != null; }

  public String getCellText(int row, int column)
  {
    if (!BMgrTable.defaultText(getCellRenderer())) return super.getCellText(row, column);
    Object o = getObjectAt(row);
    return columnIndexToMgrColumn(column).toDisplayString(o, getValueAt(row, column), learn.getManager().getCurrentContext());
  }

  /** Rebuilds the root nodes, keeping the expansion of objects still present. */
  void rootsChanged()
  {
    Map<Object, Node> old = new HashMap<>();
    for (Node n : roots) old.put(n.dis, n);
    List<Node> l = new ArrayList<>();
    for (Object o : learn.getRoots()) l.add(old.containsKey(o) ? old.get(o) : new Node(o, 0));
    roots = l;
    super.setSelectedRows(new int[0]);
  }

  MgrColumn[] columns() { return MgrColumn.seen(learn == null ? null : learn.getColumns()); }

  final class Model extends TreeTableModel
  {
    public int getRootCount() { return roots.size(); }
    public TreeTableNode getRoot(int i) { return roots.get(i); }
    public int getColumnCount() { return columns().length; }
    public String getColumnName(int c) { return columns()[c].getDisplayName(); }
    public Object getValueAt(TreeTableNode n, int c) { return columns()[c].get(((Node) n).dis); }
  }

  final class Node extends TreeTableNode
  {
    Node(Object dis, int depth) { this.dis = dis; this.depth = depth; }
    public int getChildCount() { return kids().size(); }
    public TreeTableNode getChild(int i) { return kids().get(i); }
    private List<Node> kids()
    {
      if (kids == null)
      {
        kids = new ArrayList<>();
        if (learn.hasChildren(dis) && learn.isDepthExpandable(depth))
          for (Object o : learn.getChildren(dis)) kids.add(new Node(o, depth + 1));
      }
      return kids;
    }
    final Object dis;
    final int depth;
    private List<Node> kids;
  }

  private final MgrLearn learn;
  private List<Node> roots = new ArrayList<>();

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLearnTable.class);
}
