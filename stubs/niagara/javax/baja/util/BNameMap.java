/* Stand-in for the Niagara framework (javax.baja.util.BNameMap): written from this project's calls, not Niagara's code. */
package javax.baja.util;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;

/** Immutable name -> BFormat map. */
public final class BNameMap extends BSimple
{
  public static final BNameMap NULL = new BNameMap(new LinkedHashMap<>());
  public static final BNameMap DEFAULT = NULL;
  private final LinkedHashMap<String, BFormat> map;

  private BNameMap(LinkedHashMap<String, BFormat> map) { this.map = map; }

  public static BNameMap make(BNameMap base, String name, BFormat format)
  {
    LinkedHashMap<String, BFormat> m = new LinkedHashMap<>(base == null ? NULL.map : base.map);
    m.put(name, format);
    return new BNameMap(m);
  }

  public static BNameMap remove(BNameMap base, String name)
  {
    LinkedHashMap<String, BFormat> m = new LinkedHashMap<>(base.map);
    m.remove(name);
    return m.isEmpty() ? NULL : new BNameMap(m);
  }

  public boolean isNull() { return map.isEmpty(); }

  public boolean equals(Object o) { return o instanceof BNameMap && ((BNameMap)o).map.equals(map); }
  public int hashCode() { return map.hashCode(); }

  /** "name=format;..." URL-encoded. */
  public String encodeToString()
  {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, BFormat> e : map.entrySet())
      sb.append(sb.length() > 0 ? ";" : "").append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
        .append(URLEncoder.encode(e.getValue().getFormat(), StandardCharsets.UTF_8));
    return sb.toString();
  }

  public BObject decodeFromString(String s)
  {
    BNameMap r = NULL;
    for (String p : s.split(";"))
    {
      int eq = p.indexOf('=');
      if (eq > 0) r = make(r, URLDecoder.decode(p.substring(0, eq), StandardCharsets.UTF_8),
        BFormat.make(URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8)));
    }
    return r;
  }
}
