/* Stand-in for the Niagara framework (javax.baja.sys.BComplex): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

import java.lang.reflect.Array;
import java.util.*;
import javax.baja.naming.SlotPath;

/**
 * Slot container. Frozen slots: one table per class (Slot.frozen), each instance gets its own copies of the
 * property defaults, made on first slot access. Dynamic properties live in an ordered list + name index.
 */
public abstract class BComplex extends BValue
{
  private Slot[] fs;                 // frozen slots of this class
  private BValue[] fv;               // frozen property values
  private int[] ff;                  // frozen slot flags
  private HashMap<String, Slot> fByName;
  private ArrayList<Property> dyn;
  private HashMap<String, Property> dynByName;
  BComplex parent;
  Property inParent;

  ////////////////////////////////////////////////////////////////
  // Slot factories for generated code
  ////////////////////////////////////////////////////////////////

  protected static Property newProperty(int flags, BValue def, BFacets facets) { return new Property(null, flags, def, facets, Slot.caller()); }
  protected static Property newProperty(int flags, String def, BFacets facets) { return new Property(null, flags, BString.make(def), facets, Slot.caller()); }
  protected static Property newProperty(int flags, boolean def, BFacets facets) { return new Property(null, flags, BBoolean.make(def), facets, Slot.caller()); }
  protected static Property newProperty(int flags, int def, BFacets facets) { return new Property(null, flags, BInteger.make(def), facets, Slot.caller()); }
  protected static Property newProperty(int flags, double def, BFacets facets) { return new Property(null, flags, BDouble.make(def), facets, Slot.caller()); }
  protected static Action newAction(int flags, BFacets facets) { return new Action(null, flags, null, facets, Slot.caller()); }
  protected static Action newAction(int flags, BValue paramDef, BFacets facets) { return new Action(null, flags, paramDef, facets, Slot.caller()); }
  protected static Topic newTopic(int flags, BFacets facets) { return new Topic(null, flags, facets, Slot.caller()); }

  ////////////////////////////////////////////////////////////////
  // Storage
  ////////////////////////////////////////////////////////////////

  private void init()
  {
    if (fs != null) return;
    Slot.Table t = Slot.frozen(getClass());
    int n = t.slots.length;
    BValue[] v = new BValue[n];
    int[] f = new int[n];
    for (int i = 0; i < n; ++i)
    {
      Slot s = t.slots[i];
      f[i] = s.flags;
      if (s instanceof Property) v[i] = adopt(((Property)s).def.newCopy(true), (Property)s);
    }
    fv = v; ff = f; fByName = t.byName; dyn = new ArrayList<>(); dynByName = new HashMap<>();
    fs = t.slots;
  }

  private BValue adopt(BValue v, Property p)
  {
    if (v instanceof BComplex) { ((BComplex)v).parent = this; ((BComplex)v).inParent = p; }
    return v;
  }

  private static void orphan(BValue v)
  {
    if (v instanceof BComplex) { ((BComplex)v).parent = null; ((BComplex)v).inParent = null; }
  }

  private int frozenIndex(Slot s)
  {
    init();
    if (s.index >= 0 && s.index < fs.length && fs[s.index] == s) return s.index;
    Slot mine = fByName.get(s.getName());
    return mine != null && mine.isFrozen() ? mine.index : -1;
  }

  /** Resolves a slot handle to this instance's slot (handles from other components are matched by name). */
  private Slot own(Slot s)
  {
    if (s == null) throw new NullPointerException("slot");
    if (s.isFrozen()) { int i = frozenIndex(s); if (i >= 0) return fs[i]; }
    else { init(); if (dyn.contains(s)) return s; }
    Slot r = getSlot(s.getName());
    if (r == null) throw new IllegalArgumentException("No slot '" + s.getName() + "' on " + getType());
    return r;
  }

  ////////////////////////////////////////////////////////////////
  // Slot access
  ////////////////////////////////////////////////////////////////

  public Slot getSlot(String name)
  {
    init();
    Slot s = fByName.get(name);
    return s != null ? s : dynByName.get(name);
  }

  public Property getProperty(String name) { Slot s = getSlot(name); return s instanceof Property ? (Property)s : null; }
  public Action getAction(String name) { Slot s = getSlot(name); return s instanceof Action ? (Action)s : null; }

  public Slot[] getSlotsArray()
  {
    init();
    ArrayList<Slot> l = new ArrayList<>(Arrays.asList(fs));
    l.addAll(dyn);
    return l.toArray(new Slot[0]);
  }

  public Property[] getPropertiesArray() { return filter(getSlotsArray(), Property.class); }
  public Action[] getActionsArray() { return filter(getSlotsArray(), Action.class); }
  public Property[] getDynamicPropertiesArray() { init(); return dyn.toArray(new Property[0]); }

  @SuppressWarnings("unchecked")
  private static <T> T[] filter(Slot[] a, Class<T> c)
  {
    ArrayList<T> l = new ArrayList<>();
    for (Slot s : a) if (c.isInstance(s)) l.add((T)s);
    return l.toArray((T[])Array.newInstance(c, l.size()));
  }

  public SlotCursor<Property> getProperties() { return new Cursor(); }

  public BValue get(Property p)
  {
    if (p.isDynamic()) return p.value;     // a dynamic property carries its value
    int i = frozenIndex(p);
    if (i >= 0) return fv[i];
    Property mine = getProperty(p.getName());
    return mine == null ? null : get(mine);
  }

  public BValue get(String name) { Property p = getProperty(name); return p == null ? null : get(p); }

  public String getString(Property p) { return ((BString)get(p)).getString(); }
  public boolean getBoolean(Property p) { return ((BBoolean)get(p)).getBoolean(); }
  public int getInt(Property p) { return ((BNumber)get(p)).getInt(); }
  public double getDouble(Property p) { return ((BNumber)get(p)).getDouble(); }

  public int getFlags(Slot s) { s = own(s); return s.isFrozen() ? ff[s.index] : s.flags; }
  public BFacets getSlotFacets(Slot s) { return own(s).getFacets(); }

  ////////////////////////////////////////////////////////////////
  // Set
  ////////////////////////////////////////////////////////////////

  public void set(String name, BValue v) { set(name, v, null); }

  public void set(String name, BValue v, Context cx)
  {
    Property p = getProperty(name);
    if (p == null) throw new IllegalArgumentException("No property '" + name + "' on " + getType());
    set(p, v, cx);
  }

  public void set(Property p, BValue v, Context cx)
  {
    if (v == null) throw new NullPointerException("value of " + p.getName());
    p = (Property)own(p);
    BValue old = get(p);
    if (old == v) return;
    if (v instanceof BComplex && ((BComplex)v).parent != null) v = v.newCopy(true);   // parented elsewhere: copy
    orphan(old);
    adopt(v, p);
    if (p.isFrozen()) fv[p.index] = v; else p.value = v;
    propertyChanged(p, cx);
  }

  public void setString(Property p, String v, Context cx) { set(p, BString.make(v), cx); }
  public void setBoolean(Property p, boolean v, Context cx) { set(p, BBoolean.make(v), cx); }
  public void setInt(Property p, int v, Context cx) { set(p, BInteger.make(v), cx); }
  public void setDouble(Property p, double v, Context cx) { set(p, BDouble.make(v), cx); }

  /** A property of this complex changed; structs pass it up as a change of their own slot in the parent. */
  void propertyChanged(Property p, Context cx)
  {
    if (parent != null && inParent != null) parent.propertyChanged(inParent, cx);
  }

  ////////////////////////////////////////////////////////////////
  // Dynamic slots (public API on BComponent)
  ////////////////////////////////////////////////////////////////

  String uniqueName(String name)
  {
    init();
    if (!name.endsWith("?")) return name;
    String base = name.substring(0, name.length() - 1);
    if (base.isEmpty()) base = "_";
    String n = base;
    for (int i = 1; getSlot(n) != null; ++i) n = base + i;
    return n;
  }

  Property addDynamic(String name, BValue v, int flags, BFacets facets)
  {
    if (v == null) throw new NullPointerException("value");
    if (v instanceof BComplex && ((BComplex)v).parent != null)
      throw new IllegalArgumentException("Value is already parented: " + ((BComplex)v).getName());
    if (name == null || name.isEmpty())
    {
      String tn = v.getType().getTypeName();
      name = (tn.isEmpty() ? "slot" : Character.toLowerCase(tn.charAt(0)) + tn.substring(1)) + "?";
    }
    name = uniqueName(name);
    if (getSlot(name) != null) throw new IllegalArgumentException("Duplicate slot name '" + name + "' on " + getType());
    Property p = new Property(name, flags, null, facets, null);
    p.value = adopt(v, p);
    dyn.add(p);
    dynByName.put(name, p);
    return p;
  }

  Property removeDynamic(Property p)
  {
    init();
    if (p == null || !dyn.remove(p)) throw new IllegalArgumentException("Not a dynamic slot of " + getType() + ": " + p);
    dynByName.remove(p.name);
    orphan(p.value);
    return p;
  }

  void renameDynamic(Property p, String newName)
  {
    init();
    if (p.isFrozen() || !dyn.contains(p)) throw new IllegalArgumentException("Cannot rename " + p);
    if (getSlot(newName) != null) throw new IllegalArgumentException("Duplicate slot name '" + newName + "'");
    dynByName.remove(p.name);
    p.name = newName;
    dynByName.put(newName, p);
  }

  void clearDynamic()
  {
    init();
    for (Property p : dyn) orphan(p.value);
    dyn.clear(); dynByName.clear();
  }

  ////////////////////////////////////////////////////////////////
  // Tree
  ////////////////////////////////////////////////////////////////

  public BComplex getParent() { return parent; }
  public Property getPropertyInParent() { return inParent; }
  public String getName() { return inParent == null ? null : inParent.getName(); }

  public String getDisplayName(Context cx)
  {
    String n = inParent == null ? null : inParent.getName();
    return n == null ? getTypeDisplayName(cx) : SlotPath.unescape(n);
  }

  public SlotPath getSlotPath() { return new SlotPath(slotPathBody()); }

  String slotPathBody()
  {
    if (parent == null) return "/";
    String p = parent.slotPathBody();
    return (p.endsWith("/") ? p : p + "/") + inParent.getName();
  }

  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> c)
  {
    ArrayList<T> l = new ArrayList<>();
    for (Property p : getPropertiesArray()) { BValue v = get(p); if (c.isInstance(v)) l.add((T)v); }
    return l.toArray((T[])Array.newInstance(c, l.size()));
  }

  /**
   * Does nothing in this stub; in Niagara this call makes sure the slots of a component that is
   * loaded lazily are in memory before they are read.
   */
  public void loadSlots() {}

  ////////////////////////////////////////////////////////////////
  // Copy / compare
  ////////////////////////////////////////////////////////////////

  public BValue newCopy(boolean exact)
  {
    BComplex c = (BComplex)Type.newInstance(getClass());
    init(); c.init(); c.clearDynamic();
    for (int i = 0; i < fs.length; ++i)
    {
      c.ff[i] = ff[i];
      if (fv[i] != null) { orphan(c.fv[i]); c.fv[i] = c.adopt(fv[i].newCopy(exact), (Property)c.fs[i]); }
    }
    for (Property p : dyn)
    {
      Property q = new Property(p.name, p.flags, null, p.facets, null);
      q.value = c.adopt(p.value.newCopy(exact), q);
      c.dyn.add(q); c.dynByName.put(q.name, q);
    }
    return c;
  }

  public void copyFrom(BComplex from) { copyFrom(from, null); }

  public void copyFrom(BComplex from, Context cx)
  {
    for (Property p : from.getPropertiesArray())
    {
      BValue v = from.get(p);
      Property mine = getProperty(p.getName());
      if (mine == null)
      {
        if (this instanceof BComponent) ((BComponent)this).add(p.getName(), v.newCopy(true), from.getFlags(p), p.facets, cx);
        else addDynamic(p.getName(), v.newCopy(true), from.getFlags(p), p.facets);
        continue;
      }
      BValue cur = get(mine);
      if (cur instanceof BComplex && v instanceof BComplex && cur.getClass() == v.getClass() && cur != v)
        ((BComplex)cur).copyFrom((BComplex)v, cx);
      else set(mine, v.newCopy(true), cx);
    }
  }

  public boolean equivalent(Object o)
  {
    if (o == this) return true;
    if (o == null || o.getClass() != getClass()) return false;
    BComplex x = (BComplex)o;
    Property[] a = getPropertiesArray(), b = x.getPropertiesArray();
    if (a.length != b.length) return false;
    for (int i = 0; i < a.length; ++i)
    {
      if (!a[i].getName().equals(b[i].getName())) return false;
      BValue va = get(a[i]), vb = x.get(b[i]);
      if (va == null ? vb != null : !va.equivalent(vb)) return false;
    }
    return true;
  }

  public String toDebugString()
  {
    StringBuilder sb = new StringBuilder(getType().toString()).append(" {");
    for (Property p : getPropertiesArray()) sb.append(' ').append(p.getName()).append('=').append(get(p)).append(';');
    return sb.append(" }").toString();
  }

  ////////////////////////////////////////////////////////////////
  // Cursor
  ////////////////////////////////////////////////////////////////

  private final class Cursor implements SlotCursor<Property>
  {
    private final Property[] props = getPropertiesArray(); private int i = -1;
    public boolean next() { return ++i < props.length; }
    public boolean next(Class<?> c) { while (next()) if (c.isInstance(get())) return true; return false; }
    public BValue get() { return BComplex.this.get(props[i]); }
    public void close() {}
  }
}
