/* Stand-in for the Niagara framework (javax.baja.workbench.mgr.BMgrEditDialog): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.mgr;

import java.util.HashSet;
import java.util.Set;

import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Flags;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.table.BTable;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * Modal dialog of an MgrEdit: a table of the edit rows (top) and an input pane (center) with one editor per
 * editable column for the selected rows (all if none). An editor's actionPerformed applies it (MgrColumn.fromEditor());
 * OK applies every modified editor.
 */
public class BMgrEditDialog extends BDialog
{
  public static final Action editorModified = newAction(Flags.HIDDEN, null);

  BMgrEditDialog(MgrEdit edit)
  {
    super(edit.getManager(), edit.getTitle(), new BEdgePane(), OK_CANCEL);
    this.edit = edit;
    this.columns = edit.getManager().getModel().getColumns();
    editors = new BWbEditor[columns.length];
    BEdgePane pane = (BEdgePane) getContent();
    pane.setTop(rowsTable);
    pane.setCenter(inputPane);
  }

  /** Shows the dialog until OK with valid names (true) or Cancel (false). */
  static boolean open(MgrEdit edit)
  {
    BMgrEditDialog d = new BMgrEditDialog(edit);
    d.syncInputPane();
    while (d.open() == OK)
    {
      try
      {
        d.applyEditors();
        String bad = d.checkNames();
        if (bad == null) return true;
        BDialog.error(d, edit.getTitle(), bad);
      }
      catch (Exception e) { BDialog.error(d, edit.getTitle(), String.valueOf(e.getMessage()), e); }
    }
    return false;
  }

  /** The rows the editors work on: the selected rows of the rows table, all if none. */
  public MgrEditRow[] getSelectedRows()
  {
    int[] sel = rowsTable.getSelectedRows();
    if (sel.length == 0) return edit.getRows();
    MgrEditRow[] r = new MgrEditRow[sel.length];
    for (int i = 0; i < sel.length; i++) r[i] = edit.getRow(sel[i]);
    return r;
  }

  /** Rebuilds the editors from the cells of the selected rows (MgrColumn.toEditor(); no editor where a row has no cell). */
  public void syncInputPane()
  {
    syncing = true;
    try
    {
      MgrEditRow[] rows = getSelectedRows();
      boolean changed = false;
      for (int i = 0; i < columns.length; i++)
      {
        if (!columns[i].isEditable() || pending.contains(editors[i])) continue;
        BWbEditor ed = hasCells(rows, i) ? columns[i].toEditor(rows, i, editors[i]) : null;
        if (ed != null && linked.add(ed)) linkTo(null, ed, BWbFieldEditor.actionPerformed, editorModified);
        changed |= ed != editors[i];
        editors[i] = ed;
        boolean ro = columns[i].isReadonly() || (columns[i] instanceof MgrColumn.Type && rows[0].getTarget().isMounted());
        if (ed instanceof BWbFieldEditor && ro) ((BWbFieldEditor) ed).setReadonly(true);
      }
      if (changed) layoutInputPane();
    }
    finally { syncing = false; }
  }

  private static boolean hasCells(MgrEditRow[] rows, int col)
  {
    for (MgrEditRow r : rows) if (r.getCell(col) == null) return false;
    return true;
  }

  /** Label and editor of each editable column with an editor, in column order. */
  private void layoutInputPane()
  {
    for (Property p : inputPane.getDynamicPropertiesArray()) inputPane.remove(p);
    for (int i = 0; i < columns.length; i++)
    {
      BWbEditor ed = editors[i];
      if (ed == null) continue;
      if (ed.getParent() != null) ((BComponent) ed.getParent()).remove(ed.getPropertyInParent());
      inputPane.add("label" + i, new BLabel(columns[i].getDisplayName() + ":"));
      inputPane.add("editor" + i, ed);
    }
  }

  /** Link target of every editor's actionPerformed (Enter, choice made): applies the modified editors. */
  public void doEditorModified()
  {
    if (syncing) return;
    try { applyEditors(); }
    catch (Exception e) { BDialog.error(this, getTitle(), "Invalid value: " + e.getMessage()); }
  }

  /**
   * Applies every modified editor in column order (editors still pending are not reloaded by syncInputPane());
   * an editor that fails is reloaded from its cell and the first failure is thrown at the end.
   */
  private void applyEditors() throws Exception
  {
    MgrEditRow[] rows = getSelectedRows();
    Exception failed = null;
    for (BWbEditor ed : editors)
      if (ed instanceof BWbFieldEditor && ((BWbFieldEditor) ed).isModified() && !((BWbFieldEditor) ed).isReadonly()) pending.add(ed);
    for (int i = 0; i < columns.length; i++)
    {
      if (!pending.remove(editors[i])) continue;
      try { columns[i].fromEditor(rows, i, editors[i]); }
      catch (Exception e) { if (failed == null) failed = e; }
    }
    pending.clear();
    syncInputPane();
    if (failed != null) throw failed;
  }

  /** Null if every row has a non-empty name unique in the edit, else the problem. */
  String checkNames()
  {
    Set<String> seen = new HashSet<>();
    for (MgrEditRow r : edit.getRows())
    {
      String n = r.getName();
      if (n == null || n.isEmpty()) return "A name is missing";
      if (!seen.add(n) || !edit.isNameUnique(r, n)) return "Name '" + n + "' is not unique";
    }
    return null;
  }

  /** The edit rows with the editable columns' cells. */
  final class RowsTable extends BTable
  {
    public int getRowCount() { return edit == null ? 0 : edit.getRowCount(); }
    public int getColumnCount() { return cols().length; }
    public String getColumnName(int c) { return cols()[c].getDisplayName(); }
    public Object getValueAt(int row, int c) { return edit.getRow(row).getCell(cols()[c]); }
    public String getCellText(int row, int c)
    {
      MgrEditRow r = edit.getRow(row);
      MgrColumn col = cols()[c];
      if (col instanceof MgrColumn.Type) return r.getType().getDisplayName();
      if (col instanceof MgrColumn.Name) return r.getName() == null ? "" : r.getName();
      return col.toDisplayString(r.getTarget(), r.getCell(col), null);
    }
    public void setSelectedRows(int[] rows) { super.setSelectedRows(rows); if (edit != null) syncInputPane(); }
    MgrColumn[] cols()
    {
      return java.util.Arrays.stream(columns).filter(MgrColumn::isEditable).toArray(MgrColumn[]::new);
    }
  }

  private MgrEdit edit;
  private MgrColumn[] columns = new MgrColumn[0];
  private BWbEditor[] editors = new BWbEditor[0];
  private final Set<BWbEditor> linked = new HashSet<>(), pending = new HashSet<>();
  private final RowsTable rowsTable = new RowsTable();
  private final BGridPane inputPane = new BGridPane(2);
  private boolean syncing;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMgrEditDialog.class);
}
