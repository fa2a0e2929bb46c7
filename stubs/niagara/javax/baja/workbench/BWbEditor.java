/* Stand-in for the Niagara framework (javax.baja.workbench.BWbEditor): written from this project's calls, not Niagara's code. */
package javax.baja.workbench;

import javax.baja.sys.BComplex;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;

/** Editor of a value (views and field editors): loadValue() keeps the value and calls doLoadValue(); errors go to getLoadError(). */
public class BWbEditor extends BWidget
{
  public BWidget getContent() { return getChild("content"); }
  public void setContent(BWidget w) { setChild("content", w); }

  public void loadValue(BObject value) { loadValue(value, null); }

  public void loadValue(BObject value, Context cx)
  {
    currentValue = value;
    currentContext = cx;
    loadError = null;
    try { doLoadValue(value, cx); }
    catch (Throwable e) { loadError = e; }
  }

  protected void doLoadValue(BObject value, Context cx) throws Exception {}

  public BObject getCurrentValue() { return currentValue; }
  protected void setCurrentValue(BObject v) { currentValue = v; }
  public Context getCurrentContext() { return currentContext; }
  public Throwable getLoadError() { return loadError; }

  /** Called when the console leaves the view. */
  public void deactivated() {}

  /** The shell holding this editor (through dialog owners), else the application's shell. */
  public BWbShell getWbShell()
  {
    BComplex c = this;
    while (c != null && !(c instanceof BWbShell)) c = c instanceof BDialog && ((BDialog)c).getOwner() != null ? ((BDialog)c).getOwner() : c.getParent();
    return c != null ? (BWbShell)c : getApplication().getShells()[0];
  }

  private BObject currentValue;
  private Context currentContext;
  private Throwable loadError;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWbEditor.class);
}
