/* Stand-in for the Niagara framework (javax.baja.ui.event.BWidgetEvent): written from this project's calls, not Niagara's code. */
package javax.baja.ui.event;

import javax.baja.sys.BValue;
import javax.baja.ui.BWidget;

/** Widget event: a value passed along topics and action links. */
public class BWidgetEvent extends BValue
{
  public BWidgetEvent() {}
  public BWidgetEvent(int id, BWidget widget) { this.id = id; this.widget = widget; }

  public int getId() { return id; }
  public BWidget getWidget() { return widget; }
  public void consume() { consumed = true; }
  public boolean isConsumed() { return consumed; }
  public BValue newCopy(boolean exact) { return this; }

  private int id;
  private BWidget widget;
  private boolean consumed;
}
