/* Stand-in for the Niagara framework (javax.baja.workbench.mgr.MgrColumn): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.mgr;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public abstract class MgrColumn
{
  /** Flag bits: EDITABLE = shown in the edit dialog and saved, UNSEEN = hidden in the tables, READONLY = editor disabled. */
  public static final int EDITABLE = 1, UNSEEN = 2, READONLY = 4;

  protected MgrColumn(String displayName) { this(displayName, 0); }
  protected MgrColumn(String displayName, int flags) { this.displayName = displayName; this.flags = flags; }

  public String getDisplayName() { return displayName; }
  public void setReadOnly() { flags |= READONLY; }
  public boolean isEditable() { return (flags & EDITABLE) != 0; }
  public boolean isUnseen() { return (flags & UNSEEN) != 0; }
  public boolean isReadonly() { return (flags & READONLY) != 0; }

  /** Value of this column for a table row (component or discovery object). */
  public abstract Object get(Object row);

  public String toDisplayString(Object row, Object value, Context cx)
  {
    if (value == null) return "";
    if (value instanceof BEnum) return ((BEnum) value).getDisplayTag(cx);
    if (value instanceof BObject) return ((BObject) value).toString(cx);
    return value.toString();
  }

  /** Initial cell value of an edit row. */
  public BValue load(MgrEditRow row) throws Exception
  {
    Object v = get(row.getTarget());
    return v instanceof BValue ? ((BValue) v).newCopy() : null;
  }

  /** Writes a cell value of an edit row to its target. */
  public void save(MgrEditRow row, BValue value, Context cx) throws Exception {}

  public BWbEditor toEditor(MgrEditRow[] rows, int colIndex, BWbEditor current)
  {
    BValue v = rows[0].getCell(colIndex);
    if (v == null) return null;
    BWbFieldEditor fe = current instanceof BWbFieldEditor ? (BWbFieldEditor) current : BWbFieldEditor.makeFor(v);
    fe.loadValue(v);
    return fe;
  }

  public void fromEditor(MgrEditRow[] rows, int colIndex, BWbEditor editor) throws Exception
  {
    fromFieldEditor(rows, colIndex, editor, null);
  }

  /** Copies the field editor's saved value into the cell of every row (props: unused, always null here). */
  public static void fromFieldEditor(MgrEditRow[] rows, int colIndex, BWbEditor editor, Property[] props) throws Exception
  {
    if (!(editor instanceof BWbFieldEditor)) return;
    BValue v = (BValue) ((BWbFieldEditor) editor).saveValue();
    for (MgrEditRow r : rows) r.setCell(colIndex, v == null ? null : v.newCopy());
  }

  public String toString() { return displayName; }

  /** The columns not flagged UNSEEN (none if all is null). */
  static MgrColumn[] seen(MgrColumn[] all)
  {
    return all == null ? new MgrColumn[0] : java.util.Arrays.stream(all).filter(c -> !c.isUnseen()).toArray(MgrColumn[]::new);
  }

  static BValue getProp(Object row, Property p)
  {
    if (!(row instanceof BComplex) || p == null) return null;
    BComplex c = (BComplex) row;
    return c.getSlot(p.getName()) == null ? null : c.get(p.getName());
  }

  static void setProp(BComplex target, Property p, BValue v, Context cx)
  {
    if (target == null || v == null || target.getSlot(p.getName()) == null) return;
    BValue old = target.get(p.getName());
    if (old == null || !old.equivalent(v)) target.set(target.getProperty(p.getName()), v.newCopy(), cx);
  }

  private final String displayName;
  private int flags;

  /** Slot name of the row component; edited through the row name. */
  public static class Name extends MgrColumn
  {
    public Name() { this(EDITABLE); }
    public Name(int flags) { super("Name", flags); }
    public Object get(Object row) { return row instanceof BComponent ? ((BComponent) row).getName() : null; }
    public String toDisplayString(Object row, Object value, Context cx) { return value == null ? "" : SlotPath.unescape(value.toString()); }
    public BWbEditor toEditor(MgrEditRow[] rows, int colIndex, BWbEditor current) { return rows.length == 1 ? super.toEditor(rows, colIndex, current) : null; }
    public BValue load(MgrEditRow row) { return BString.make(row.getName() == null ? "" : row.getName()); }
    public void fromEditor(MgrEditRow[] rows, int colIndex, BWbEditor editor) throws Exception
    {
      super.fromEditor(rows, colIndex, editor);
      for (MgrEditRow r : rows) r.setName(((BString) r.getCell(colIndex)).getString());
    }
  }

  /** Slot path of the row component inside the manager's container. */
  public static class Path extends MgrColumn
  {
    public Path(int flags) { super("Path", flags); }
    public Object get(Object row)
    {
      if (!(row instanceof BComponent)) return null;
      StringBuilder sb = new StringBuilder();
      for (BComplex c = (BComplex) row; c != null && c.getName() != null; c = c.getParent())
        sb.insert(0, "/" + c.getName());
      return sb.toString();
    }
  }

  /** Type of the row component; its edit cell holds the MgrTypeInfo as a facets pickle. */
  public static class Type extends MgrColumn
  {
    public Type() { this(EDITABLE); }
    public Type(int flags) { super("Type", flags); }
    public Object get(Object row) { return row instanceof BObject ? ((BObject) row).getType() : null; }
    public String toDisplayString(Object row, Object value, Context cx)
    {
      if (value instanceof javax.baja.sys.Type) return ((javax.baja.sys.Type) value).getTypeInfo().getDisplayName(cx);
      return super.toDisplayString(row, value, cx);
    }
    public BValue load(MgrEditRow row) { return BFacets.makePickle(BFacets.DEFAULT, row.getType()); }
    public BWbEditor toEditor(MgrEditRow[] rows, int colIndex, BWbEditor current)
    {
      BMgrTypeFE fe = current instanceof BMgrTypeFE ? (BMgrTypeFE) current : new BMgrTypeFE();
      fe.setTypes(rows[0].getAvailableTypes(), rows[0].getType());
      return fe;
    }
    public void fromEditor(MgrEditRow[] rows, int colIndex, BWbEditor editor) throws Exception
    {
      MgrTypeInfo t = ((BMgrTypeFE) editor).getSelectedType();
      if (t == null) return;
      for (MgrEditRow r : rows) if (!t.equals(r.getType())) r.setType(t);
    }
  }

  /** A frozen or dynamic property of the row component. */
  public static class Prop extends MgrColumn
  {
    public Prop(Property prop) { this(prop, 0); }
    public Prop(Property prop, int flags) { this(prop.getName(), prop, flags); }
    public Prop(String alias, Property prop, int flags) { super(alias, flags); this.prop = prop; }
    public Object get(Object row) { return getProp(row, prop); }
    public void save(MgrEditRow row, BValue value, Context cx) { setProp(row.getTarget(), prop, value, cx); }
    final Property prop;
  }

  /** A property reached through a path of properties from the row component. */
  public static class PropPath extends MgrColumn
  {
    public PropPath(Property[] path, int flags) { super(path[path.length - 1].getName(), flags); this.path = path; }
    public Object get(Object row)
    {
      Object v = row;
      for (int i = 0; i < path.length && v != null; i++) v = getProp(v, path[i]);
      return v;
    }
    public void save(MgrEditRow row, BValue value, Context cx)
    {
      Object parent = row.getTarget();
      for (int i = 0; i < path.length - 1 && parent != null; i++) parent = getProp(parent, path[i]);
      if (parent instanceof BComplex) setProp((BComplex) parent, path[path.length - 1], value, cx);
    }
    final Property[] path;
  }
}
