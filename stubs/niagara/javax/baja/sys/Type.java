/* Stand-in for the Niagara framework (javax.baja.sys.Type): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import javax.baja.nre.util.TextUtil;
import javax.baja.registry.TypeInfo;
import javax.baja.util.BTypeSpec;

/** A class's type: module by package (see moduleOf), name = simple class name without the leading 'B'. */
public final class Type
{
  private final Class<?> cls;
  private final String module, name;
  private final Info info = new Info();

  Type(Class<?> cls)
  {
    this.cls = cls;
    this.module = moduleOf(cls.getName());
    String n = cls.getSimpleName();
    this.name = n.length() > 1 && n.charAt(0) == 'B' && Character.isUpperCase(n.charAt(1)) ? n.substring(1) : n;
  }

  /** Stand-in: module of a class name, by package. */
  public static String moduleOf(String cn)
  {
    // Niagara takes a type's module, and its name, from the module that declares the type. This
    // stub guesses the module from the package prefix, so a class in any package not listed here
    // falls to baja.
    if (cn.startsWith("com.nordeRio.knxnetIp.")) return "knxnetIp";
    if (cn.startsWith("javax.baja.control.")) return "control";
    if (cn.startsWith("javax.baja.driver.")) return "driver";
    if (cn.startsWith("javax.baja.ui.") || cn.startsWith("javax.baja.gx.")) return "bajaui";
    if (cn.startsWith("javax.baja.workbench.") || cn.startsWith("com.tridium.workbench.")) return "workbench";
    if (cn.startsWith("com.tridium.platform.")) return "platform";
    return "baja";
  }

  public String getTypeName() { return name; }
  public String getModuleName() { return module; }
  public BModule getModule() { return BModule.make(module); }
  public BTypeSpec getTypeSpec() { return BTypeSpec.make(module, name); }
  public Class<?> getTypeClass() { return cls; }
  public TypeInfo getTypeInfo() { return info; }
  public String getDisplayName(Context cx) { return TextUtil.toFriendly(name); }
  public boolean isAbstract() { return cls.isInterface() || Modifier.isAbstract(cls.getModifiers()); }
  public boolean is(Type t) { return t != null && t.cls.isAssignableFrom(cls); }
  public boolean is(TypeInfo t) { return t != null && is(t.getType()); }

  public Type getSuperType()
  {
    Class<?> s = cls.getSuperclass();
    return s != null && BObject.class.isAssignableFrom(s) ? Sys.loadType(s) : null;
  }

  /** New instance via the no-arg constructor; simples give their DEFAULT, frozen enums DEFAULT or the first tag. */
  public BObject getInstance()
  {
    if (BSimple.class.isAssignableFrom(cls))
    {
      try
      {
        Class.forName(cls.getName(), true, cls.getClassLoader());
        Field f = cls.getField("DEFAULT");
        if (Modifier.isStatic(f.getModifiers()) && cls.isAssignableFrom(f.getType())) return (BObject)f.get(null);
      }
      catch (NoSuchFieldException e) { /* fall through */ }
      catch (Exception e) { throw new BajaRuntimeException(e); }
      if (BFrozenEnum.class.isAssignableFrom(cls)) return BEnumRange.frozen(cls).instance(0);
    }
    return (BObject)newInstance(cls);
  }

  static Object newInstance(Class<?> c)
  {
    if (c.isInterface() || Modifier.isAbstract(c.getModifiers())) throw new BajaRuntimeException("Cannot instantiate abstract type " + c.getName());
    try
    {
      Constructor<?> k = c.getDeclaredConstructor();
      k.setAccessible(true);
      return k.newInstance();
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      Throwable t = e.getCause();
      if (t instanceof RuntimeException) throw (RuntimeException)t;
      if (t instanceof Error) throw (Error)t;
      throw new BajaRuntimeException(t);
    }
    catch (ReflectiveOperationException e) { throw new BajaRuntimeException("Cannot instantiate " + c.getName(), e); }
  }

  public String toString() { return module + ":" + name; }

  private final class Info implements TypeInfo
  {
    public Type getType() { return Type.this; }
    public String getDisplayName(Context cx) { return Type.this.getDisplayName(cx); }
    public BObject getInstance() { return Type.this.getInstance(); }
    public boolean isAbstract() { return Type.this.isAbstract(); }
    public boolean is(Type t) { return Type.this.is(t); }
    public BIcon getIcon(Context cx)
    {
      if (!isAbstract()) try { return getInstance().getIcon(); } catch (RuntimeException e) { /* default */ }
      return BIcon.std("object.png");
    }
    public String toString() { return Type.this.toString(); }
  }
}
