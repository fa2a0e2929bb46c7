/* Stand-in for the Niagara framework (javax.baja.ui.BListDropDown): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.Topic;
import javax.baja.ui.list.BList;

/** Drop-down choosing one item of its list. */
public class BListDropDown extends BWidget
{
  public static final Topic valueModified = newTopic(0, null);
  public static final Topic actionPerformed = newTopic(0, null);

  public BListDropDown() { list.setMultipleSelection(false); }
  public BList getList() { return list; }
  public int getSelectedIndex() { return list.getSelectedIndex(); }
  public void setSelectedIndex(int i) { list.setSelectedIndex(i); }
  private final BList list = new BList();
}
