/* Stand-in for the Niagara framework (com.tridium.workbench.fieldeditors.BFrozenEnumFE): written from this project's calls, not Niagara's code. */
package com.tridium.workbench.fieldeditors;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/** Chooses one tag of an enum's range (frozen or dynamic) in a drop-down; saves the chosen enum. */
public class BFrozenEnumFE extends BWbFieldEditor
{
  public BFrozenEnumFE()
  {
    setContent(dropDown);
    linkTo("lk0", dropDown, BListDropDown.valueModified, setModified);
    linkTo("lk1", dropDown, BListDropDown.actionPerformed, actionPerformed);
  }

  protected void doLoadValue(BObject value, Context cx)
  {
    BEnum e = (BEnum)value;
    range = e.getRange();
    dynamic = e instanceof BDynamicEnum;
    ordinals = range.getOrdinals();
    dropDown.getList().removeAllItems();
    for (int o : ordinals) dropDown.getList().addItem(dynamic ? SlotPath.unescape(range.getTag(o)) : range.get(o, false).getDisplayTag(cx));
    for (int i = 0; i < ordinals.length; ++i) if (ordinals[i] == e.getOrdinal()) dropDown.setSelectedIndex(i);
  }

  protected BObject doSaveValue(BObject value, Context cx)
  {
    int i = dropDown.getSelectedIndex();
    if (range == null || i < 0) return value;
    return dynamic ? BDynamicEnum.make(ordinals[i], range) : range.get(ordinals[i], false);
  }

  protected void doSetReadonly(boolean readonly) { dropDown.setEnabled(!readonly); }

  private final BListDropDown dropDown = new BListDropDown();
  private BEnumRange range;
  private boolean dynamic;
  private int[] ordinals = new int[0];

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFrozenEnumFE.class);
}
