/* Stand-in for the Niagara framework (javax.baja.ui.treetable.BTreeTable): written from this project's calls, not Niagara's code. */
package javax.baja.ui.treetable;

import javax.baja.ui.table.BTable;

/** Table whose rows are the visible nodes of a TreeTableModel. */
public class BTreeTable extends BTable
{
  public BTreeTable() { setCellRenderer(new TreeTableCellRenderer()); }

  public TreeTableModel getTreeTableModel() { return model; }
  public void setTreeTableModel(TreeTableModel model) { this.model = model; }
  public TreeTableController getController() { return controller; }

  public int getRowCount() { return model == null ? 0 : model.getRowCount(); }
  public int getColumnCount() { return model == null ? 0 : model.getColumnCount(); }
  public String getColumnName(int column) { return model.getColumnName(column); }
  public Object getValueAt(int row, int column) { return model.getValueAt(model.rowToNode(row), column); }

  private TreeTableModel model;
  private final TreeTableController controller = new TreeTableController(this);
}
