/* Stand-in for the Niagara framework (javax.baja.workbench.mgr.MgrModel): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.mgr;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.ui.CommandArtifact;

public class MgrModel
{
  public MgrModel(BAbstractManager manager) { this.manager = manager; }

  public BAbstractManager getManager() { return manager; }

  protected MgrColumn[] makeColumns() { return new MgrColumn[] { new MgrColumn.Name() }; }
  public MgrColumn[] getColumns() { if (columns == null) columns = makeColumns(); return columns; }

  protected BMgrTable makeTable() { return new BMgrTable(this); }
  public BMgrTable getTable() { if (table == null) table = makeTable(); return table; }

  /** Subscribe depth used for the rows (and the container). */
  public int getSubscribeDepth() { return 1; }

  /** Final veto on an included child; subclasses register for events here. */
  public boolean accept(BComponent component) { return true; }

  /** Type filter applied before accept(). */
  protected boolean include(BComponent component) { return true; }

  /** Folders whose children are listed too when "all descendants" is on. */
  protected boolean isFolder(BComponent component) { return false; }

  /** Types offered by the New command: a static getNewTypes() of the manager class if it has one. */
  public MgrTypeInfo[] getNewTypes()
  {
    try
    {
      Method m = manager.getClass().getMethod("getNewTypes");
      if (Modifier.isStatic(m.getModifiers())) return (MgrTypeInfo[]) m.invoke(null);
    }
    catch (Exception e) {}
    return new MgrTypeInfo[0];
  }

  /** Type of the New Folder command, null if none. */
  public javax.baja.sys.Type getFolderType() { return null; }

  public BComponent newInstance(MgrTypeInfo type) throws Exception { return type.newInstance(); }

  /** Adds the new targets of the rows to the add container under the row names (escaped). */
  public CommandArtifact addInstances(MgrEditRow[] rows, Context cx) throws Exception
  {
    for (MgrEditRow r : rows) r.getEdit().getAddContainer().add(SlotPath.escapeName(r.getName()), r.getTarget(), 0, cx);
    return null;
  }

  /** Rebuilds the rows from the container's children (recursing into folders for all descendants). */
  public void load(BComponent container)
  {
    List<BComponent> list = new ArrayList<>();
    if (container != null) collect(container, list);
    rows = list.toArray(new BComponent[0]);
  }

  private void collect(BComponent parent, List<BComponent> list)
  {
    for (BComponent c : parent.getChildComponents())
    {
      if (!include(c) || !accept(c)) continue;
      list.add(c);
      if (isFolder(c))
      {
        manager.registerForComponentEvents(c, 1);
        if (manager.getController().allDescendants.isSelected()) collect(c, list);
      }
    }
  }

  public BComponent[] getRows() { return rows; }
  public int getRowCount() { return rows.length; }
  public BComponent getRow(int i) { return rows[i]; }

  private final BAbstractManager manager;
  private MgrColumn[] columns;
  private BMgrTable table;
  private BComponent[] rows = new BComponent[0];
}
