/* Stand-in for the Niagara framework (javax.baja.naming.BOrd): written from this project's calls, not Niagara's code. */
package javax.baja.naming;

import java.io.File;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.baja.file.BFileSystem;
import javax.baja.file.BIFile;
import javax.baja.file.BLocalFile;
import javax.baja.file.BResourceFile;
import javax.baja.file.FilePath;
import javax.baja.file.zip.BZipFile;
import javax.baja.job.BJob;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Object name: queries joined by '|'. Resolves local:, station:, tool:&lt;spec&gt;, slot:, file:, module://m/path,
 * job:&lt;id&gt; and zip:&lt;path&gt; (inside the file resolved so far).
 */
public final class BOrd extends BSimple
{
  public static final BOrd NULL = new BOrd("");
  public static final BOrd DEFAULT = NULL;

  public static BOrd make(String s)
  {
    s = s == null ? "" : s.trim();
    if (s.isEmpty()) return NULL;
    // a host query drops everything before it
    String[] q = s.split("\\|");
    int from = 0;
    for (int i = 0; i < q.length; i++) if (q[i].trim().equals("local:")) from = i;
    StringBuilder sb = new StringBuilder();
    for (int i = from; i < q.length; i++) if (!q[i].trim().isEmpty()) sb.append(sb.length() > 0 ? "|" : "").append(q[i].trim());
    return sb.length() == 0 ? NULL : new BOrd(sb.toString());
  }

  public static BOrd make(BOrd base, BOrd child) { return make(base.text + "|" + child.text); }
  public static BOrd make(BOrd base, String child) { return make(base.text + "|" + child); }

  private BOrd(String text) { this.text = text; }

  public OrdQuery[] parse()
  {
    if (text.isEmpty()) return new OrdQuery[0];
    String[] q = text.split("\\|");
    OrdQuery[] r = new OrdQuery[q.length];
    for (int i = 0; i < q.length; i++)
    {
      int c = q[i].indexOf(':');
      String scheme = c < 0 ? "" : q[i].substring(0, c), body = q[i].substring(c + 1);
      r[i] = scheme.equals("slot") ? new SlotPath(body) : new Query(scheme, body);
    }
    return r;
  }

  public boolean isNull() { return text.isEmpty(); }
  public boolean hasVariables() { return false; }

  /** Drops the host (and session) part: "local:|file:/x" becomes "file:/x". */
  public BOrd relativizeToHost()
  {
    OrdQuery[] q = parse();
    int from = 0;
    for (int i = 0; i < q.length; i++) if (q[i].getScheme().equals("local")) from = i + 1;
    StringBuilder sb = new StringBuilder();
    for (int i = from; i < q.length; i++) sb.append(sb.length() > 0 ? "|" : "").append(q[i]);
    return make(sb.toString());
  }

  /**
   * In this stub the session-relative form is always the same as the host-relative form.
   */
  public BOrd relativizeToSession() { return relativizeToHost(); }

  public BObject get() { return get(null); }

  public BObject get(BObject base)
  {
    if (isNull()) throw new UnresolvedException("null ord");
    BObject cur = base;
    for (OrdQuery q : parse()) cur = resolve(cur, q.getScheme(), q.getBody());
    return cur;
  }

  private BObject resolve(BObject cur, String scheme, String body)
  {
    switch (scheme)
    {
      case "local": return BLocalHost.INSTANCE;
      case "station":
        if (stationRoot == null) throw new UnresolvedException("no station: " + this);
        return stationRoot;
      case "tool":
        BComponent tool = tools.get(body);
        if (tool == null) throw new UnresolvedException("tool not running: " + body);
        return tool;
      case "slot":
        BObject c = cur instanceof BComplex && cur != BLocalHost.INSTANCE ? cur : stationRoot;
        if (c == null) throw new UnresolvedException("no station: " + this);
        if (body.startsWith("/") && cur != null && c == cur)
          while (((BComplex)c).getParent() != null) c = ((BComplex)c).getParent();
        for (String n : new SlotPath(body).getNames())
        {
          BValue v = n.equals("..") ? ((BComplex)c).getParent() : ((BComplex)c).get(n);
          if (!(v instanceof BComplex)) { if (v != null) return v; throw new UnresolvedException(this.text); }
          c = v;
        }
        return c;
      case "file":
        File f = BFileSystem.INSTANCE.toFile(new FilePath(body));
        if (!f.exists()) throw new UnresolvedException("file not found: " + f);
        return new BLocalFile(f);
      case "module":
        String p = body.startsWith("//") ? body.substring(2) : body;
        int s = p.indexOf('/');
        // The module name is kept only for the returned file's ord and is not used in the lookup,
        // which searches the context class loader and then this class's loader by path alone. In
        // this stub, two modules holding the same path resolve to the same resource, unlike
        // Niagara, where a module ord names a file inside that module.
        String module = p.substring(0, Math.max(s, 0)), path = p.substring(s + 1);
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        URL url = cl == null ? null : cl.getResource(path);
        if (url == null) url = BOrd.class.getClassLoader().getResource(path);
        if (url == null) throw new UnresolvedException("resource not found: " + this);
        return new BResourceFile(module, path, url);
      case "job":
        BJob job = BJob.lookup(body);
        if (job == null) throw new UnresolvedException("no job: " + body);
        return job;
      case "zip":
        if (!(cur instanceof BIFile)) throw new UnresolvedException("not a file: " + this);
        try
        {
          BIFile e = new BZipFile(((BIFile)cur).getStore()).open().findFile(new FilePath(body));
          if (e == null) throw new UnresolvedException("not in zip: " + this);
          return (BObject)e;
        }
        catch (java.io.IOException ex) { throw new UnresolvedException(ex.toString()); }
      default: throw new UnresolvedException("unknown scheme '" + scheme + "' in " + this);
    }
  }

  /** Root component for "station:" and absolute "slot:" ords. */
  public static void setStationRoot(BComponent root) { stationRoot = root; }
  /** Running tool (workbench service) found by "tool:&lt;typeSpec&gt;". */
  public static void registerTool(BComponent tool) { tools.put(tool.getType().toString(), tool); }
  public static void unregisterTool(BComponent tool) { tools.remove(tool.getType().toString(), tool); }

  public String encodeToString() { return text; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return text; }
  public boolean equals(Object o) { return o instanceof BOrd && ((BOrd)o).text.equals(text); }
  public int hashCode() { return text.hashCode(); }

  private static final class Query implements OrdQuery
  {
    Query(String scheme, String body) { this.scheme = scheme; this.body = body; }
    public String getScheme() { return scheme; }
    public String getBody() { return body; }
    public String toString() { return scheme + ":" + body; }
    private final String scheme, body;
  }

  private final String text;
  private static volatile BComponent stationRoot;
  private static final Map<String, BComponent> tools = new ConcurrentHashMap<>();

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOrd.class);
}
