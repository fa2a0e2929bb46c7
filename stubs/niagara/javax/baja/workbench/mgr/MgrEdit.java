/* Stand-in for the Niagara framework (javax.baja.workbench.mgr.MgrEdit): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.List;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.ui.CommandArtifact;

public class MgrEdit
{
  public MgrEdit(BAbstractManager manager, String title)
  {
    this.manager = manager;
    this.title = title;
  }

  public BAbstractManager getManager() { return manager; }
  public String getTitle() { return title; }
  public int getRowCount() { return rows.size(); }
  public MgrEditRow getRow(int i) { return rows.get(i); }
  public MgrEditRow[] getRows() { return rows.toArray(new MgrEditRow[0]); }

  /** The container new components are added to: the manager's current value. */
  public BComponent getAddContainer() { return (BComponent) manager.getCurrentValue(); }

  protected MgrEditRow makeRow(BComponent target, Object discovery, MgrTypeInfo[] types) throws Exception
  {
    return new MgrEditRow(target, discovery, types);
  }

  /** Adds a row for a new instance of types[0]; the learn fills it from the discovery. */
  public MgrEditRow addRow(Object discovery, MgrTypeInfo[] types) throws Exception
  {
    MgrEditRow row = add(makeRow(manager.getModel().newInstance(types[0]), discovery, types));
    if (discovery != null && manager.getLearn() != null) manager.getLearn().toRow(discovery, row);
    if (row.getName() == null || row.getName().isEmpty()) row.setDefaultName(types[0].toSlotName());
    return row;
  }

  /** Adds a row editing an existing component. */
  public MgrEditRow addRow(BComponent target) throws Exception { return addRow(target, (Object) null); }

  /** Adds a row editing an existing component (edit), optionally matched to a discovery (match). */
  public MgrEditRow addRow(BComponent target, Object discovery) throws Exception
  {
    MgrTypeInfo[] types = { MgrTypeInfo.make(target.getType()) };
    MgrEditRow row = add(makeRow(target, discovery, types));
    if (discovery != null && manager.getLearn() != null) manager.getLearn().toRow(discovery, row);
    return row;
  }

  private MgrEditRow add(MgrEditRow row)
  {
    rows.add(row);
    row.init(this);
    return row;
  }

  public String getUniqueName(MgrEditRow row, String defaultName)
  {
    if (isNameUnique(row, defaultName)) return defaultName;
    for (int i = 1; ; i++) if (isNameUnique(row, defaultName + i)) return defaultName + i;
  }

  /** Unique among the other rows of this edit and the other children of the add container (as is or slot-escaped). */
  public boolean isNameUnique(MgrEditRow row, String name)
  {
    for (MgrEditRow r : rows) if (r != row && name.equals(r.getName())) return false;
    BComponent c = getAddContainer();
    if (c == null) return true;
    Object v = c.get(name), e = c.get(SlotPath.escape(name));
    return (v == null || v == row.getTarget()) && (e == null || e == row.getTarget());
  }

  /** Opens the edit dialog; on OK adds the new targets and commits the mounted ones. */
  public CommandArtifact invoke(Context cx) throws Exception
  {
    if (rows.isEmpty()) return null;
    if (!BMgrEditDialog.open(this)) return null;
    apply(cx);
    return null;
  }

  /** Adds the unmounted targets through the model and commits the mounted ones, then reloads the manager. */
  public void apply(Context cx) throws Exception
  {
    List<MgrEditRow> added = new ArrayList<>();
    for (MgrEditRow r : rows)
    {
      if (!r.getTarget().isMounted()) added.add(r);
      r.commit(cx);
    }
    if (!added.isEmpty()) manager.getModel().addInstances(added.toArray(new MgrEditRow[0]), cx);
    manager.reloadModel();
  }

  private final BAbstractManager manager;
  private final String title;
  private final List<MgrEditRow> rows = new ArrayList<>();
}
