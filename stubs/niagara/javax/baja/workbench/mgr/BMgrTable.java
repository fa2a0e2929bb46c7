/* Stand-in for the Niagara framework (javax.baja.workbench.mgr.BMgrTable): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.table.BTable;
import javax.baja.ui.table.TableCellRenderer;
import javax.baja.workbench.component.table.ComponentTableCellRenderer;

/** Table of the model's rows (components) with its seen columns. */
public class BMgrTable extends BTable
{
  public BMgrTable(MgrModel model)
  {
    this.model = model;
    setCellRenderer(new ComponentTableCellRenderer());
  }

  public int getRowCount() { return model == null ? 0 : model.getRowCount(); }
  public int getColumnCount() { return columns().length; }
  public String getColumnName(int c) { return columns()[c].getDisplayName(); }
  public Object getValueAt(int row, int c) { return columns()[c].get(getComponentAt(row)); }

  public String getCellText(int row, int c)
  {
    if (!defaultText(getCellRenderer())) return super.getCellText(row, c);
    return columns()[c].toDisplayString(getComponentAt(row), getValueAt(row, c), model.getManager().getCurrentContext());
  }

  public BComponent getComponentAt(int row) { return row >= 0 && row < getRowCount() ? model.getRow(row) : null; }

  public BComponent[] getSelectedComponents()
  {
    return Arrays.stream(getSelectedRows()).mapToObj(this::getComponentAt).toArray(BComponent[]::new);
  }

  public void setSelectedRows(int[] rows)
  {
    super.setSelectedRows(rows);
    if (model != null) model.getManager().getController().updateCommands();
  }

  /** Keeps the selection of components still listed after a reload. */
  void rowsChanged(BComponent[] selected)
  {
    List<Integer> l = new ArrayList<>();
    List<BComponent> rows = Arrays.asList(model.getRows());
    for (BComponent c : selected) if (rows.contains(c)) l.add(rows.indexOf(c));
    super.setSelectedRows(l.stream().mapToInt(Integer::intValue).toArray());
  }

  MgrColumn[] columns() { return MgrColumn.seen(model == null ? null : model.getColumns()); }

  /** True if the renderer does not override getCellText(): the column's toDisplayString() gives the text. */
  static boolean defaultText(TableCellRenderer r)
  {
    try { return r.getClass().getMethod("getCellText", TableCellRenderer.Cell.class).getDeclaringClass() == TableCellRenderer.class; }
    catch (NoSuchMethodException e) { return true; }
  }

  private final MgrModel model;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMgrTable.class);
}
