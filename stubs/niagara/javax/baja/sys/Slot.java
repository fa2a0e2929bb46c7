/* Stand-in for the Niagara framework (javax.baja.sys.Slot): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A slot. Frozen slots come from static newProperty/newAction/newTopic calls: the declaring class is taken
 * from the stack at creation and the name from the static final field holding the slot (resolved lazily).
 */
public abstract class Slot
{
  String name;
  int flags;
  BFacets facets;
  final Class<?> declarer;   // null for dynamic slots
  int index = -1;            // frozen: position in the class's frozen slot list

  Slot(String name, int flags, BFacets facets, Class<?> declarer)
  {
    this.name = name; this.flags = flags; this.facets = facets; this.declarer = declarer;
  }

  public String getName()
  {
    if (name == null && declarer != null) frozen(declarer);
    return name;
  }
  public BFacets getFacets() { return facets == null ? BFacets.NULL : facets; }
  public boolean isFrozen() { return declarer != null; }
  public boolean isDynamic() { return declarer == null; }
  public String toString() { return getName(); }

  ////////////////////////////////////////////////////////////////
  // Frozen slot tables
  ////////////////////////////////////////////////////////////////

  private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

  static Class<?> caller()
  {
    return WALKER.walk(s -> s.map(StackWalker.StackFrame::getDeclaringClass)
      .filter(c -> c != Slot.class && c != BComplex.class).findFirst().orElse(null));
  }

  static final class Table
  {
    final Slot[] slots; final HashMap<String, Slot> byName = new HashMap<>();
    Table(Slot[] s) { slots = s; for (Slot x : s) byName.put(x.name, x); }
  }

  private static final Map<Class<?>, Table> TABLES = new ConcurrentHashMap<>();

  /** Frozen slots of class c: those of its superclasses, then its own in declaration order. */
  static Table frozen(Class<?> c)
  {
    Table t = TABLES.get(c);
    if (t != null) return t;
    ArrayList<Slot> list = new ArrayList<>();
    Class<?> sc = c.getSuperclass();
    if (sc != null && BComplex.class.isAssignableFrom(sc)) list.addAll(Arrays.asList(frozen(sc).slots));
    boolean complete = true;
    for (Field f : c.getDeclaredFields())
    {
      if (!Modifier.isStatic(f.getModifiers()) || !Slot.class.isAssignableFrom(f.getType())) continue;
      Slot s;
      try { f.setAccessible(true); s = (Slot)f.get(null); }
      catch (Exception e) { continue; }
      if (s == null) { complete = false; continue; }   // class still initialising
      if (s.declarer != c || list.contains(s)) continue;
      synchronized (s) { if (s.name == null) s.name = f.getName(); }
      s.index = list.size();
      list.add(s);
    }
    t = new Table(list.toArray(new Slot[0]));
    if (complete) TABLES.put(c, t);
    return t;
  }
}
