/* Stand-in for the Niagara framework (javax.baja.sys.BFacets): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

/** Immutable key -> value map; a pickle object (e.g. a UI MgrTypeInfo) can ride along, see getPickle(). */
public final class BFacets extends BSimple
{
  public static final String FIELD_EDITOR = "fieldEditor";
  public static final BFacets NULL = new BFacets(new LinkedHashMap<>(), null);
  public static final BFacets DEFAULT = NULL;

  private final LinkedHashMap<String, BObject> map;
  /**
   * The pickle object has no counterpart in Niagara's BFacets: equals compares it by identity, and
   * encodeToString and decodeFromString drop it.
   */
  private final Object pickle;

  private BFacets(LinkedHashMap<String, BObject> map, Object pickle) { this.map = map; this.pickle = pickle; }

  private static BFacets of(LinkedHashMap<String, BObject> m, Object pickle) { return m.isEmpty() && pickle == null ? NULL : new BFacets(m, pickle); }

  public static BFacets make(String key, String value) { return make(key, (BIDataValue)BString.make(value)); }
  public static BFacets make(String key, BIDataValue value) { return make(new String[] { key }, new BIDataValue[] { value }); }

  public static BFacets make(String[] keys, BIDataValue[] values)
  {
    LinkedHashMap<String, BObject> m = new LinkedHashMap<>();
    for (int i = 0; i < keys.length; ++i) m.put(keys[i], (BObject)values[i]);
    return of(m, null);
  }

  public static BFacets make(BFacets f) { return f == null ? NULL : f; }

  /** b's entries override a's. */
  public static BFacets make(BFacets a, BFacets b)
  {
    if (a == null) a = NULL;
    if (b == null) b = NULL;
    LinkedHashMap<String, BObject> m = new LinkedHashMap<>(a.map);
    m.putAll(b.map);
    return of(m, b.pickle != null ? b.pickle : a.pickle);
  }

  public static BFacets makePickle(BFacets f, Object pickle) { return new BFacets(new LinkedHashMap<>(make(f).map), pickle); }

  public Object getPickle() { return pickle; }
  public BObject get(String key) { return map.get(key); }

  public boolean equals(Object o) { return o instanceof BFacets && ((BFacets)o).map.equals(map) && ((BFacets)o).pickle == pickle; }
  public int hashCode() { return map.hashCode(); }

  /** "key=module:Type:encoded|..." (simple values only; encoded text URL-encoded). */
  public String encodeToString()
  {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, BObject> e : map.entrySet())
    {
      if (!(e.getValue() instanceof BSimple)) continue;
      if (sb.length() > 0) sb.append('|');
      sb.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=').append(e.getValue().getType())
        .append(':').append(URLEncoder.encode(((BSimple)e.getValue()).encodeToString(), StandardCharsets.UTF_8));
    }
    return sb.toString();
  }

  public BObject decodeFromString(String s) throws java.io.IOException
  {
    LinkedHashMap<String, BObject> m = new LinkedHashMap<>();
    for (String part : s.split("\\|"))
    {
      if (part.isEmpty()) continue;
      int eq = part.indexOf('='), c1 = part.indexOf(':', eq), c2 = part.indexOf(':', c1 + 1);
      if (eq < 0 || c1 < 0 || c2 < 0) throw new java.io.IOException("Bad facets: " + s);
      Type t = Sys.getType(part.substring(eq + 1, c2));
      if (t == null) throw new java.io.IOException("Unknown type in facets: " + part);
      m.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
        ((BSimple)t.getInstance()).decodeFromString(URLDecoder.decode(part.substring(c2 + 1), StandardCharsets.UTF_8)));
    }
    return of(m, null);
  }

  public String toString(Context cx)
  {
    StringBuilder sb = new StringBuilder("{");
    for (Map.Entry<String, BObject> e : map.entrySet()) sb.append(sb.length() > 1 ? "," : "").append(e.getKey()).append('=').append(e.getValue());
    return sb.append('}').toString();
  }
}
