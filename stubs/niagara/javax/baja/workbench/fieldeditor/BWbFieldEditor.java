/* Stand-in for the Niagara framework (javax.baja.workbench.fieldeditor.BWbFieldEditor): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.fieldeditor;

import com.tridium.workbench.fieldeditors.BFrozenEnumFE;
import com.tridium.workbench.fieldeditors.BStringFE;
import javax.baja.registry.TypeInfo;
import javax.baja.sys.Action;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.CannotSaveException;

/** Field editor of one value: loadValue -> doLoadValue, saveValue -> doSaveValue, setReadonly -> doSetReadonly. */
public abstract class BWbFieldEditor extends BWbEditor
{
  public static final Action setModified = newAction(Flags.HIDDEN, null);
  public static final Topic actionPerformed = newTopic(0, null);
  public static final Topic pluginModified = newTopic(0, null);

  public BWbFieldEditor() {}

  public void setModified() { invoke(setModified, null, null); }
  public void doSetModified() { modified = true; fire(pluginModified, null, null); }
  public boolean isModified() { return modified; }

  public void loadValue(BObject value, Context cx) { super.loadValue(value, cx); modified = false; }

  public BObject saveValue() throws Exception
  {
    BObject v = doSaveValue(getCurrentValue(), getCurrentContext());
    setCurrentValue(v);
    modified = false;
    return v;
  }

  protected BObject doSaveValue(BObject value, Context cx) throws Exception { return value; }

  public boolean isReadonly() { return readonly; }
  public void setReadonly(boolean readonly) { this.readonly = readonly; doSetReadonly(readonly); }
  protected void doSetReadonly(boolean readonly) {}

  public static BWbFieldEditor makeFor(BObject value) { return makeFor(value, null); }

  /** The 'fieldEditor' facet's type, else the first field editor agent on the value's type, else enum or string editor. */
  public static BWbFieldEditor makeFor(BObject value, Context cx)
  {
    BObject spec = cx == null || cx.getFacets() == null ? null : cx.getFacets().get(BFacets.FIELD_EDITOR);
    Type t = spec == null ? null : Sys.getType(spec instanceof BString ? ((BString)spec).getString() : spec.toString());
    if (t != null && t.is(TYPE)) return (BWbFieldEditor)t.getInstance();
    if (value != null)
      for (TypeInfo a : Sys.getRegistry().getAgents(value.getType().getTypeInfo()))
        if (a.is(TYPE) && !a.isAbstract()) return (BWbFieldEditor)a.getInstance();
    return value instanceof BEnum ? new BFrozenEnumFE() : new BStringFE();
  }

  public static BObject dialog(BWidget owner, String title, BObject value, BFacets facets) throws Exception
  {
    return dialog(owner, title, value, facets == null ? null : (Context)() -> facets);
  }

  /** Shows the value's editor in an OK/Cancel dialog; returns the saved value, or null if cancelled. */
  public static BObject dialog(BWidget owner, String title, BObject value, Context cx) throws Exception
  {
    BWbFieldEditor fe = makeFor(value, cx);
    fe.loadValue(value, cx);
    if (fe.getLoadError() instanceof Exception) throw (Exception)fe.getLoadError();
    while (BDialog.open(owner, title, fe, BDialog.OK_CANCEL) == BDialog.OK)
    {
      try { return fe.saveValue(); }
      catch (CannotSaveException e) { BDialog.error(owner, title, e.getMessage()); }
    }
    return null;
  }

  private boolean modified, readonly;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWbFieldEditor.class);
}
