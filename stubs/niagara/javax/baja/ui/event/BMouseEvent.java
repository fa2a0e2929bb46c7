/* Stand-in for the Niagara framework (javax.baja.ui.event.BMouseEvent): written from this project's calls, not Niagara's code. */
package javax.baja.ui.event;

import javax.baja.ui.BWidget;

public class BMouseEvent extends BWidgetEvent
{
  public BMouseEvent() {}
  public BMouseEvent(int id, BWidget source, int modifiers, double x, double y, int clickCount, boolean popupTrigger)
  {
    super(id, source); this.modifiers = modifiers; this.x = x; this.y = y; this.clickCount = clickCount; this.popupTrigger = popupTrigger;
  }
  public int getModifiers() { return modifiers; }
  public double getX() { return x; }
  public double getY() { return y; }
  public int getClickCount() { return clickCount; }
  public boolean isPopupTrigger() { return popupTrigger; }
  private int modifiers, clickCount;
  private double x, y;
  private boolean popupTrigger;
}
