/* Stand-in for the Niagara framework (javax.baja.sys.BModule): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BModule extends BSimple
{
  private static final Map<String, BModule> CACHE = new ConcurrentHashMap<>();
  public static final BModule DEFAULT = make("baja");
  private final String name;

  private BModule(String name) { this.name = name; }
  public static BModule make(String name) { return CACHE.computeIfAbsent(name, BModule::new); }

  public String getModuleName() { return name; }
  public String encodeToString() { return name; }
  public BObject decodeFromString(String s) { return make(s); }
}
