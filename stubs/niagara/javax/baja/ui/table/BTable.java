/* Stand-in for the Niagara framework (javax.baja.ui.table.BTable): written from this project's calls, not Niagara's code. */
package javax.baja.ui.table;

import java.util.Arrays;
import javax.baja.sys.Topic;
import javax.baja.ui.BWidget;

/** Table: subclasses give rows, columns and values; cell text comes from the cell renderer; rows can be selected. */
public class BTable extends BWidget
{
  public static final Topic selectionModified = newTopic(0, null);

  public BTable() { setCellRenderer(new TableCellRenderer()); }

  public int getRowCount() { return 0; }
  public int getColumnCount() { return 0; }
  public String getColumnName(int column) { return ""; }
  public Object getValueAt(int row, int column) { return null; }
  public String getCellText(int row, int column) { return renderer.getCellText(new TableCellRenderer.Cell(row, column, getValueAt(row, column))); }

  public TableCellRenderer getCellRenderer() { return renderer; }
  public void setCellRenderer(TableCellRenderer r) { renderer = r; r.table = this; }

  public int[] getSelectedRows() { return selection.clone(); }
  public void setSelectedRows(int[] rows)
  {
    selection = Arrays.stream(rows).filter(r -> r >= 0 && r < getRowCount()).distinct().sorted().toArray();
    fire(selectionModified, null, null);
  }

  private TableCellRenderer renderer;
  private int[] selection = new int[0];
}
