/* Stand-in for the Niagara framework (javax.baja.ui.BDropDown): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

/** A display widget with a drop-down content widget (usually a BList). */
public class BDropDown extends BWidget
{
  public BDropDown(BWidget display, BWidget dropDown) { setChild("display", display); setChild("dropDown", dropDown); }
  public BWidget getDisplay() { return getChild("display"); }
  public BWidget getDropDown() { return getChild("dropDown"); }
  public void setDropDownEnabled(boolean b) { dropDownEnabled = b; }
  public boolean isDropDownEnabled() { return dropDownEnabled; }
  public void closeDropDown() {}
  private boolean dropDownEnabled = true;
}
