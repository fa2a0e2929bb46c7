/* Stand-in for the Niagara framework (javax.baja.sys.BObject): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

import javax.baja.util.Lexicon;

public abstract class BObject
{
  public Type getType() { return Sys.loadType(getClass()); }

  @SuppressWarnings("unchecked")
  public <T> T as(Class<T> c) { return c.isInstance(this) ? (T)this : null; }
  public BComponent asComponent() { return (BComponent)this; }
  public BComplex asComplex() { return (BComplex)this; }
  public BValue asValue() { return (BValue)this; }
  public boolean isValue() { return this instanceof BValue; }

  public String getTypeDisplayName(Context cx) { return getType().getDisplayName(cx); }
  public BIcon getIcon() { return BIcon.std("object.png"); }
  public Lexicon getLexicon() { return Lexicon.make(getType().getModule().getModuleName()); }
  public boolean equivalent(Object o) { return equals(o); }

  /** toString() and toString(Context) fall back on each other when a subclass overrides only one of them. */
  public String toString(Context cx) { return overrides(getClass(), 0) ? toString() : getType().toString(); }
  public String toString() { return overrides(getClass(), 1) ? toString(null) : getType().toString(); }

  private static final ClassValue<boolean[]> OVERRIDES = new ClassValue<boolean[]>()
  {
    protected boolean[] computeValue(Class<?> c)
    {
      try { return new boolean[] { c.getMethod("toString").getDeclaringClass() != BObject.class,
                                   c.getMethod("toString", Context.class).getDeclaringClass() != BObject.class }; }
      catch (NoSuchMethodException e) { return new boolean[2]; }
    }
  };

  private static boolean overrides(Class<?> c, int which) { return OVERRIDES.get(c)[which]; }
  public String toDebugString() { return getType() + " " + toString(); }
}
