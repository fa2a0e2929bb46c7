/* Stand-in for the Niagara framework (javax.baja.ui.list.BList): written from this project's calls, not Niagara's code. */
package javax.baja.ui.list;

import java.util.TreeSet;
import javax.baja.sys.Topic;
import javax.baja.ui.BWidget;

/** List of items (strings or objects, shown by toString(null)) with a selection. */
public class BList extends BWidget
{
  public static final Topic actionPerformed = newTopic(0, null);
  public static final Topic selectionModified = newTopic(0, null);

  public BList() {}

  public ListModel getModel() { return model; }
  public void removeAllItems() { model.removeAllItems(); }
  public void addItem(Object item) { model.addItem(item); }
  public int getItemCount() { return model.getItemCount(); }
  public Object getItem(int i) { return model.getItem(i); }

  public void setMultipleSelection(boolean b) { multiple = b; }

  public int getSelectedIndex() { return selection.isEmpty() ? -1 : selection.first(); }
  public int[] getSelectedIndices() { return selection.stream().mapToInt(Integer::intValue).toArray(); }
  public Object getSelectedItem() { int i = getSelectedIndex(); return i < 0 ? null : getItem(i); }
  public Object[] getSelectedItems() { return selection.stream().map(this::getItem).toArray(); }

  public void setSelectedIndex(int i) { setSelectedIndices(i < 0 ? new int[0] : new int[] { i }); }
  public void setSelectedItem(Object item) { setSelectedIndex(model.indexOf(item)); }
  public void setSelectedIndices(int[] indices)
  {
    selection.clear();
    for (int i : indices) if (i >= 0 && i < getItemCount() && (multiple || selection.isEmpty())) selection.add(i);
  }

  final TreeSet<Integer> selection = new TreeSet<>();
  private final ListModel model = new ListModel(this);
  private boolean multiple = true;
}
