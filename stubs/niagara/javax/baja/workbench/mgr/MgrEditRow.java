/* Stand-in for the Niagara framework (javax.baja.workbench.mgr.MgrEditRow): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.mgr;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;

public class MgrEditRow
{
  public MgrEditRow(BComponent target, Object discovery, MgrTypeInfo[] types)
  {
    this.target = target;
    this.discovery = discovery;
    this.types = types;
  }

  public BComponent getTarget() { return target; }
  public BComponent getTargetParent()
  {
    BComponent t = getTarget();
    return t.getParent() instanceof BComponent ? (BComponent) t.getParent() : edit.getAddContainer();
  }
  public Object getDiscovery() { return discovery; }
  public MgrEdit getEdit() { return edit; }
  public BAbstractManager getManager() { return edit.getManager(); }
  public MgrColumn[] getColumns() { return getManager().getModel().getColumns(); }
  public int getTypeColumnIndex() { return indexOf(MgrColumn.Type.class); }

  int indexOf(Class<?> cls)
  {
    MgrColumn[] cols = getColumns();
    for (int i = 0; i < cols.length; i++) if (cls.isInstance(cols[i])) return i;
    return -1;
  }

  public BValue getCell(int col) { return cells[col]; }
  public BValue getCell(MgrColumn col) { int i = colIndex(col); return i < 0 ? null : cells[i]; }
  public void setCell(int col, BValue value) { cells[col] = value; }
  public void setCell(MgrColumn col, BValue value) { int i = colIndex(col); if (i >= 0) cells[i] = value; }

  int colIndex(MgrColumn col)
  {
    MgrColumn[] cols = getColumns();
    for (int i = 0; i < cols.length; i++) if (cols[i] == col) return i;
    return -1;
  }

  public String getName() { return name; }
  public void setName(String name)
  {
    this.name = name;
    int i = indexOf(MgrColumn.Name.class);
    if (i >= 0) cells[i] = BString.make(name == null ? "" : name);
  }
  /** Sets a name made unique within the edit and the add container (shown unescaped). */
  public void setDefaultName(String name) { setName(SlotPath.unescape(edit.getUniqueName(this, name))); }

  /** The row's type: the pickle of the type cell, else the target's type among the available types. */
  public MgrTypeInfo getType()
  {
    int i = getTypeColumnIndex();
    if (i >= 0 && cells[i] instanceof BFacets && ((BFacets) cells[i]).getPickle() instanceof MgrTypeInfo)
      return (MgrTypeInfo) ((BFacets) cells[i]).getPickle();
    MgrTypeInfo[] ts = getAvailableTypes();
    if (ts != null) for (MgrTypeInfo t : ts) if (t.isMatchable(getTarget())) return t;
    return MgrTypeInfo.make(getTarget().getType());
  }

  public void setType(MgrTypeInfo type) throws Exception
  {
    if (getTarget().isMounted()) throw new IllegalStateException("Cannot change type of mounted component");
    int i = getTypeColumnIndex();
    if (i >= 0) cells[i] = BFacets.makePickle(BFacets.DEFAULT, type);
    target = getManager().getModel().newInstance(type);
  }

  public MgrTypeInfo[] getAvailableTypes() { return types; }
  public void setAvailableTypes(MgrTypeInfo[] types) { this.types = types; }

  /** Saves the cells; renames a mounted target to the row name (rename escapes it). */
  public void commit(Context cx) throws Exception
  {
    saveCells(cx);
    BComponent t = getTarget();
    if (t.isMounted() && name != null && !name.equals(t.getName()))
      getTargetParent().rename(t.getPropertyInParent(), name, cx);
  }

  /** Writes every editable column's cell to the target. */
  public void saveCells(Context cx) throws Exception
  {
    MgrColumn[] cols = getColumns();
    for (int i = 0; i < cols.length; i++)
      if (cols[i].isEditable() && cells[i] != null) cols[i].save(this, cells[i], cx);
  }

  /** Called by MgrEdit once the row is part of the edit: loads the cells from the target. */
  void init(MgrEdit edit)
  {
    this.edit = edit;
    MgrColumn[] cols = getColumns();
    cells = new BValue[cols.length];
    if (getTarget().isMounted()) name = SlotPath.unescape(getTarget().getName());
    for (int i = 0; i < cols.length; i++)
    {
      try { cells[i] = cols[i].load(this); }
      catch (Exception e) { cells[i] = null; }
    }
  }

  private BComponent target;
  private final Object discovery;
  private MgrTypeInfo[] types;
  private MgrEdit edit;
  private BValue[] cells = new BValue[0];
  private String name;
}
