/* Stand-in for the Niagara framework (javax.baja.ui.BWidget): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Topic;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BMouseEvent;

/** A widget keeps its state and its child widgets; nothing is drawn (the console prints it). */
public class BWidget extends BComponent
{
  public static final Topic focusEvent = newTopic(0, null);
  public static final Topic keyEvent = newTopic(0, null);
  public static final Topic mouseEvent = newTopic(0, null);

  public static BWidgetApplication getApplication() { return BWidgetApplication.getApplication(); }

  public void setEnabled(boolean enabled) { this.enabled = enabled; }
  public boolean getEnabled() { return enabled; }
  public void relayout() {}

  /** The enclosing dialog, else the top-most widget (the workbench shell for views). */
  public BWidget getShell()
  {
    BWidget w = this;
    while (!(w instanceof BDialog) && w.getParent() instanceof BWidget) w = (BWidget)w.getParent();
    return w;
  }

  public BWidget[] getChildWidgets() { return getChildren(BWidget.class); }

  public void fireFocusEvent(BFocusEvent e) { fire(focusEvent, e, null); }
  public void fireKeyEvent(BKeyEvent e) { fire(keyEvent, e, null); }
  public void fireMouseEvent(BMouseEvent e) { fire(mouseEvent, e, null); }

  /** Puts w as child slot name (replacing the old one), taking it from any former parent. */
  protected void setChild(String name, BWidget w)
  {
    if (getSlot(name) != null) remove(name);
    if (w == null) return;
    BComplex p = w.getParent();
    if (p instanceof BComponent) ((BComponent)p).remove(w.getPropertyInParent());
    add(name, w);
  }

  protected BWidget getChild(String name) { return (BWidget)get(name); }

  private boolean enabled = true;
}
