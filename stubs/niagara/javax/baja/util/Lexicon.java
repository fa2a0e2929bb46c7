/* Stand-in for the Niagara framework (javax.baja.util.Lexicon): written from this project's calls, not Niagara's code. */
package javax.baja.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import javax.baja.sys.Sys;

/**
 * Module lexicon: "<module>.lexicon" (java.util.Properties, UTF-8) at the classpath root, cached per module.
 * A missing key gives the default, or the key itself.
 */
public class Lexicon
{
  private static final Map<String, Properties> CACHE = new ConcurrentHashMap<>();
  private final Properties props;

  protected Lexicon(String module)
  {
    this.props = CACHE.computeIfAbsent(module, Lexicon::load);
  }

  private static Properties load(String module)
  {
    Properties p = new Properties();
    ClassLoader l = Thread.currentThread().getContextClassLoader();
    if (l == null) l = Lexicon.class.getClassLoader();
    try (InputStream in = l.getResourceAsStream(module + ".lexicon"))
    {
      if (in != null) p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
    catch (Exception e) { System.err.println("Lexicon " + module + ": " + e); }
    return p;
  }

  public static Lexicon make(String module) { return new Lexicon(module); }
  public static Lexicon make(Class<?> c) { return new Lexicon(Sys.loadType(c).getModule().getModuleName()); }

  public String get(String key) { return props.getProperty(key, key); }
  public String get(String key, String def) { return props.getProperty(key, def); }
  public String getText(String key) { return get(key); }

  /** {0}, {1}... are replaced by the arguments (plain substitution: quotes in the text are kept as they are). */
  public String getText(String key, Object[] args)
  {
    String s = get(key);
    for (int i = 0; args != null && i < args.length; ++i) s = s.replace("{" + i + "}", String.valueOf(args[i]));
    return s;
  }
}
