/* Stand-in for the Niagara framework (com.tridium.workbench.fieldeditors.BStringFE): written from this project's calls, not Niagara's code. */
package com.tridium.workbench.fieldeditors;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.text.BTextEditor;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/** Plain editor ("workbench:StringFE"): a simple value as its text form. */
public class BStringFE extends BWbFieldEditor
{
  public BStringFE()
  {
    setContent(field);
    linkTo("lk0", field, BTextEditor.textModified, setModified);
    linkTo("lk1", field, BTextField.actionPerformed, actionPerformed);
  }

  protected void doLoadValue(BObject v, Context cx)
  {
    field.setText(v instanceof BString ? ((BString)v).getString() : v instanceof BSimple ? ((BSimple)v).encodeToString() : v == null ? "" : v.toString(cx));
  }

  protected BObject doSaveValue(BObject v, Context cx) throws Exception
  {
    String s = field.getText();
    if (v == null || v instanceof BString) return BString.make(s);
    if (!(v instanceof BSimple)) throw new CannotSaveException("Cannot edit a " + v.getType() + " as text");
    try { return ((BSimple)v).decodeFromString(s); }
    catch (Exception e) { throw new CannotSaveException("Invalid " + v.getType().getTypeName() + " '" + s + "': " + e.getMessage()); }
  }

  protected void doSetReadonly(boolean readonly) { field.setEditable(!readonly); }

  private final BTextField field = new BTextField("", 40);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStringFE.class);
}
