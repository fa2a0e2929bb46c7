/* Stand-in for the Niagara framework (com.tridium.workbench.fieldeditors.BPasswordFE): written from this project's calls, not Niagara's code. */
package com.tridium.workbench.fieldeditors;

import javax.baja.security.BPassword;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.text.BTextEditor;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/** Password editor: its content is a text field; saves a BPassword of the typed text. */
public class BPasswordFE extends BWbFieldEditor
{
  public BPasswordFE()
  {
    setContent(field);
    linkTo("lk0", field, BTextEditor.textModified, setModified);
    linkTo("lk1", field, BTextField.actionPerformed, actionPerformed);
  }

  protected void doLoadValue(BObject v, Context cx) { field.setText(v instanceof BPassword ? ((BPassword)v).getValue() : ""); }
  protected BObject doSaveValue(BObject v, Context cx) { return BPassword.make(field.getText()); }
  protected void doSetReadonly(boolean readonly) { field.setEditable(!readonly); }

  private final BTextField field = new BTextField("", 20);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPasswordFE.class);
}
