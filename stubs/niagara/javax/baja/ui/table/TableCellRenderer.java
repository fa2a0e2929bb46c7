/* Stand-in for the Niagara framework (javax.baja.ui.table.TableCellRenderer): written from this project's calls, not Niagara's code. */
package javax.baja.ui.table;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.sys.BObject;

/** Gives the text, font and background of a table cell. */
public class TableCellRenderer
{
  public static class Cell
  {
    public Cell(int row, int column, Object value) { this.row = row; this.column = column; this.value = value; }
    public int row, column;
    public Object value;
  }

  public BTable getTable() { return table; }

  public String getCellText(Cell cell)
  {
    Object v = cell.value;
    return v == null ? "" : v instanceof BObject ? ((BObject)v).toString(null) : v.toString();
  }

  public BFont getFont(Cell cell) { return null; }
  public BBrush getBackground(Cell cell) { return null; }

  BTable table;
}
