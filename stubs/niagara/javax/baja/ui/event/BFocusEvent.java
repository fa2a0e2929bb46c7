/* Stand-in for the Niagara framework (javax.baja.ui.event.BFocusEvent): written from this project's calls, not Niagara's code. */
package javax.baja.ui.event;

import javax.baja.ui.BWidget;

public class BFocusEvent extends BWidgetEvent
{
  public BFocusEvent() {}
  public BFocusEvent(int id, BWidget source, boolean temporary) { super(id, source); this.temporary = temporary; }
  public boolean isTemporary() { return temporary; }
  private boolean temporary;
}
