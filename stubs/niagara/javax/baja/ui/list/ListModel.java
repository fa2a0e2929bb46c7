/* Stand-in for the Niagara framework (javax.baja.ui.list.ListModel): written from this project's calls, not Niagara's code. */
package javax.baja.ui.list;

import java.util.ArrayList;
import java.util.List;

public class ListModel
{
  ListModel(BList list) { this.list = list; }

  public void removeAllItems() { items.clear(); list.selection.clear(); }
  public void addItem(Object item) { items.add(item); }
  public int getItemCount() { return items.size(); }
  public Object getItem(int i) { return items.get(i); }
  public int indexOf(Object item) { return item == null ? -1 : items.indexOf(item); }

  private final BList list;
  private final List<Object> items = new ArrayList<>();
}
