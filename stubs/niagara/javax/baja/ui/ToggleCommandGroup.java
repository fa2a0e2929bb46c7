/* Stand-in for the Niagara framework (javax.baja.ui.ToggleCommandGroup): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

import java.util.ArrayList;
import java.util.List;

public class ToggleCommandGroup<T extends ToggleCommand>
{
  public ToggleCommandGroup() {}

  public void add(T c) { members.add(c); c.group = this; }

  void selected(ToggleCommand c) { for (T o : members) if (o != c && o.isSelected()) o.setSelected(false); }

  private final List<T> members = new ArrayList<>();
}
