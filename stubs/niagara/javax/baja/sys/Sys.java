/* Stand-in for the Niagara framework (javax.baja.sys.Sys): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.baja.registry.Registry;
import javax.baja.registry.TypeInfo;

public final class Sys
{
  private Sys() {}
  private static final Map<Class<?>, Type> TYPES = new ConcurrentHashMap<>();

  /** Works at class-init time: needs nothing but the class name. */
  public static Type loadType(Class<?> c) { return TYPES.computeIfAbsent(c, Type::new); }

  /** Types loaded so far (stand-in, used by the registry). */
  public static Type[] getLoadedTypes() { return TYPES.values().toArray(new Type[0]); }

  public static Registry getRegistry() { return Registry.INSTANCE; }

  /** "module:Name" -> Type, or null if unknown. */
  public static Type getType(String spec)
  {
    TypeInfo ti = Registry.INSTANCE.getType(spec);
    return ti == null ? null : ti.getType();
  }
}
