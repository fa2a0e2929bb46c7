/* Stand-in for the Niagara framework (javax.baja.sys.BComponent): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.spy.SpyWriter;

/**
 * Component: dynamic slots, change callbacks, subscribers (BComponentEvent), links, actions by reflection
 * (public doXxx), topics, start/stop and a stand-in "space root" flag for isMounted().
 */
public class BComponent extends BComplex
{

  private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
  private final List<Link> links = new CopyOnWriteArrayList<>();   // links whose source is this component
  private boolean running, spaceRoot;

  ////////////////////////////////////////////////////////////////
  // Overridable callbacks
  ////////////////////////////////////////////////////////////////

  public void changed(Property p, Context cx) {}
  public void added(Property p, Context cx) {}
  public void removed(Property p, BValue oldValue, Context cx) {}
  public void renamed(Property p, String oldName, Context cx) {}
  public void started() throws Exception {}
  public void stopped() throws Exception {}
  public boolean isParentLegal(BComponent parent) { return true; }
  public boolean isChildLegal(BComponent child) { return true; }
  public void spy(SpyWriter out) throws Exception {}

  ////////////////////////////////////////////////////////////////
  // Dynamic slots
  ////////////////////////////////////////////////////////////////

  public Property add(String name, BValue v) { return add(name, v, 0, null, null); }
  public Property add(String name, BValue v, int flags, Context cx) { return add(name, v, flags, null, cx); }

  public Property add(String name, BValue v, int flags, BFacets facets, Context cx)
  {
    if (v instanceof BComponent)
    {
      BComponent c = (BComponent)v;
      if (!isChildLegal(c) || !c.isParentLegal(this))
        throw new IllegalArgumentException("Illegal child: " + c.getType() + " under " + getType());
    }
    Property p = addDynamic(name, v, flags, facets);
    added(p, cx);
    notify(new BComponentEvent(BComponentEvent.PROPERTY_ADDED, this, p, v, cx));
    if (running && v instanceof BComponent) ((BComponent)v).start();
    return p;
  }

  public void remove(String name) { remove(name, null); }
  public void remove(String name, Context cx) { remove(getProperty(name), cx); }
  public void remove(Property p) { remove(p, null); }

  public void remove(Property p, Context cx)
  {
    BValue old = p == null ? null : get(p);
    removeDynamic(p);
    if (old instanceof BComponent && ((BComponent)old).running) ((BComponent)old).stop();
    removed(p, old, cx);
    notify(new BComponentEvent(BComponentEvent.PROPERTY_REMOVED, this, p, old, cx));
  }

  public void remove(BComplex value) { remove(value, null); }

  public void remove(BComplex value, Context cx)
  {
    if (value.getParent() != this) throw new IllegalArgumentException("Not a child of " + getType());
    remove(value.getPropertyInParent(), cx);
  }

  public void rename(Property p, String newName) { rename(p, newName, null); }

  /** Renames a dynamic slot; a name that is not a slot name yet (e.g. "Blind Up Down") is escaped. */
  public void rename(Property p, String newName, Context cx)
  {
    newName = SlotPath.escapeName(newName);
    String old = p.getName();
    if (old.equals(newName)) return; // already so named: nothing to do
    renameDynamic(p, newName);
    renamed(p, old, cx);
    notify(new BComponentEvent(BComponentEvent.PROPERTY_RENAMED, this, p, get(p), cx));
  }

  public BComponent[] getChildComponents() { return getChildren(BComponent.class); }

  void propertyChanged(Property p, Context cx)
  {
    BValue v = get(p);
    if (running && v instanceof BComponent && !((BComponent)v).running) ((BComponent)v).start();
    changed(p, cx);
    notify(new BComponentEvent(BComponentEvent.PROPERTY_CHANGED, this, p, v, cx));
    runLinks(p, v, cx);
  }

  ////////////////////////////////////////////////////////////////
  // Subscribers and links
  ////////////////////////////////////////////////////////////////

  public void subscribe(Subscriber s) { if (!subscribers.contains(s)) subscribers.add(s); }
  public void unsubscribe(Subscriber s) { subscribers.remove(s); }

  private void notify(BComponentEvent e) { for (Subscriber s : subscribers) s.event(e); }

  public Object linkTo(BComponent source, Slot sourceSlot, Slot targetSlot) { return linkTo(null, source, sourceSlot, targetSlot); }

  /** Links source.sourceSlot (topic, action or property) to this component's targetSlot. */
  public Object linkTo(String name, BComponent source, Slot sourceSlot, Slot targetSlot)
  {
    // The link is kept only in the source component's private list and returned as this internal
    // Link object, whereas Niagara's linkTo returns a BLink that is added as a slot on the target
    // component.
    Link l = new Link(sourceSlot, this, targetSlot);
    source.links.add(l);
    return l;
  }

  private void runLinks(Slot src, BValue v, Context cx)
  {
    for (Link l : links)
    {
      if (l.sourceSlot != src && !(l.sourceSlot.getName() != null && l.sourceSlot.getName().equals(src.getName()))) continue;
      Slot t = l.targetSlot;
      if (t instanceof Action) l.target.invoke((Action)t, v, cx);
      else if (t instanceof Topic) l.target.fire((Topic)t, v, cx);
      else if (v != null) l.target.set((Property)t, v, cx);
    }
  }

  static final class Link
  {
    final BComponent target; final Slot sourceSlot, targetSlot;
    Link(Slot ss, BComponent t, Slot ts) { sourceSlot = ss; target = t; targetSlot = ts; }
  }

  ////////////////////////////////////////////////////////////////
  // Actions and topics
  ////////////////////////////////////////////////////////////////

  /** Calls public doXxx([arg][, Context]); arg null or of the wrong class -> the action's default. */
  public BValue invoke(Action a, BValue arg, Context cx)
  {
    String n = a.getName();
    String mn = "do" + Character.toUpperCase(n.charAt(0)) + n.substring(1);
    Method m = null;
    for (Method x : getClass().getMethods())
      if (x.getName().equals(mn) && x.getParameterCount() <= 2 && (m == null || x.getParameterCount() > m.getParameterCount())) m = x;
    if (m == null) throw new ActionInvokeException("No method " + mn + " on " + getType());
    Class<?>[] pt = m.getParameterTypes();
    Object[] args = new Object[pt.length];
    for (int i = 0; i < pt.length; ++i)
    {
      if (Context.class.isAssignableFrom(pt[i]) && !BValue.class.isAssignableFrom(pt[i])) args[i] = cx;
      else args[i] = arg != null && pt[i].isInstance(arg) ? arg : a.paramDef;
    }
    Object r;
    try { m.setAccessible(true); r = m.invoke(this, args); }
    catch (InvocationTargetException e)
    {
      Throwable t = e.getCause();
      if (t instanceof Error) throw (Error)t;
      if (t instanceof ActionInvokeException) throw (ActionInvokeException)t;
      throw new ActionInvokeException(t);
    }
    catch (IllegalAccessException e) { throw new ActionInvokeException(e); }
    runLinks(a, arg, cx);
    return r instanceof BValue ? (BValue)r : null;
  }

  public void fire(Topic t, BValue event, Context cx)
  {
    notify(new BComponentEvent(BComponentEvent.TOPIC_FIRED, this, t, event, cx));
    runLinks(t, event, cx);
  }

  ////////////////////////////////////////////////////////////////
  // Lifecycle and space
  ////////////////////////////////////////////////////////////////

  public boolean isRunning() { return running; }

  public void start()
  {
    if (running) return;
    running = true;
    try { started(); } catch (RuntimeException e) { throw e; } catch (Exception e) { throw new BajaRuntimeException(e); }
    for (BComponent c : getChildComponents()) c.start();
  }

  public void stop()
  {
    if (!running) return;
    for (BComponent c : getChildComponents()) c.stop();
    running = false;
    try { stopped(); } catch (RuntimeException e) { throw e; } catch (Exception e) { throw new BajaRuntimeException(e); }
  }

  /** Stand-in only: marks this component as the root of a mounted space. */
  public void setSpaceRoot(boolean b) { spaceRoot = b; }

  public boolean isMounted()
  {
    BComplex c = this;
    while (c.getParent() != null) c = c.getParent();
    // Whether a component is mounted rests only on the spaceRoot flag of its topmost ancestor,
    // which only setSpaceRoot changes, whereas Niagara decides this from the component space the
    // component belongs to.
    return c instanceof BComponent && ((BComponent)c).spaceRoot;
  }

  public BOrd getSlotPathOrd() { return BOrd.make("slot:" + slotPathBody()); }
  public BOrd getNavOrd() { return getSlotPathOrd(); }
}
