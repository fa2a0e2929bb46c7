/* Stand-in for the Niagara framework (editor of the MgrColumn.Type cell in javax.baja.workbench.mgr): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.mgr;

import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/** Chooses one of a row's available types in a drop-down; the value is the type cell (facets pickle of an MgrTypeInfo). */
public class BMgrTypeFE extends BWbFieldEditor
{
  public BMgrTypeFE()
  {
    setContent(dropDown);
    linkTo("lk0", dropDown, BListDropDown.valueModified, setModified);
    linkTo("lk1", dropDown, BListDropDown.actionPerformed, actionPerformed);
  }

  void setTypes(MgrTypeInfo[] types, MgrTypeInfo current)
  {
    this.types = types == null || types.length == 0 ? new MgrTypeInfo[] { current } : types;
    loadValue(BFacets.makePickle(BFacets.DEFAULT, current));
  }

  protected void doLoadValue(BObject v, Context cx)
  {
    Object cur = ((BFacets) v).getPickle();
    dropDown.getList().removeAllItems();
    for (int i = 0; i < types.length; i++)
    {
      dropDown.getList().addItem(types[i].getDisplayName());
      if (types[i].equals(cur)) dropDown.setSelectedIndex(i);
    }
  }

  protected BObject doSaveValue(BObject v, Context cx) { return BFacets.makePickle(BFacets.DEFAULT, getSelectedType()); }

  protected void doSetReadonly(boolean readonly) { dropDown.setEnabled(!readonly); }

  public MgrTypeInfo getSelectedType() { int i = dropDown.getSelectedIndex(); return i < 0 ? null : types[i]; }

  private final BListDropDown dropDown = new BListDropDown();
  private MgrTypeInfo[] types = new MgrTypeInfo[0];

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMgrTypeFE.class);
}
