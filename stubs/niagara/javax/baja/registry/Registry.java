/* Stand-in for the Niagara framework (javax.baja.registry.Registry): written from this project's calls, not Niagara's code. */
package javax.baja.registry;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Type registry. Specs "module:Name" map to classes through META-INF/module.xml resources (the knxnetIp type
 * list) and, for everything else, a scan of the classpath roots holding the stand-ins and module.xml
 * (module by package, name = class name without 'B'). Agents come from @NiagaraType(agent=@AgentOn(...))
 * on the indexed classes.
 */
public final class Registry
{
  /**
   * A single shared instance that fills its type index on first use by scanning class-path roots,
   * where Niagara's Registry is an interface obtained through Sys.getRegistry() and built from the
   * installed modules.
   */
  public static final Registry INSTANCE = new Registry();
  private Registry() {}

  private LinkedHashMap<String, String> specs;                 // spec -> class name
  private Map<String, List<String>> agents;

  private static ClassLoader loader()
  {
    ClassLoader l = Thread.currentThread().getContextClassLoader();
    return l != null ? l : Registry.class.getClassLoader();
  }

  private synchronized LinkedHashMap<String, String> specs()
  {
    if (specs != null) return specs;
    LinkedHashMap<String, String> m = new LinkedHashMap<>();
    Set<String> roots = new LinkedHashSet<>();
    try
    {
      Enumeration<URL> e = loader().getResources("META-INF/module.xml");
      while (e.hasMoreElements())
      {
        URL u = e.nextElement();
        try (InputStream in = u.openStream())
        {
          Element mod = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
          NodeList types = mod.getElementsByTagName("type");
          for (int i = 0; i < types.getLength(); ++i)
          {
            Element t = (Element)types.item(i);
            m.putIfAbsent(mod.getAttribute("name") + ":" + t.getAttribute("name"), t.getAttribute("class"));
          }
        }
        catch (Exception ex) { System.err.println("Registry: cannot read " + u + ": " + ex); }
        roots.add(u.toString().substring(0, u.toString().length() - "META-INF/module.xml".length()));
      }
      URL sys = Sys.class.getProtectionDomain().getCodeSource().getLocation();
      roots.add(sys.toString());
    }
    catch (Exception ex) { System.err.println("Registry: " + ex); }
    for (String r : roots) scan(r, m);
    return specs = m;
  }

  private static void scan(String root, Map<String, String> m)
  {
    List<String> names = new ArrayList<>();
    try
    {
      if (root.startsWith("jar:")) root = root.substring(4, root.length() - 2);   // jar:file:/x.jar!/
      File f = new File(new URL(root).toURI());
      if (f.isDirectory())
      {
        Path base = f.toPath();
        try (java.util.stream.Stream<Path> s = Files.walk(base))
        {
          s.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(base.relativize(p).toString()));
        }
      }
      else try (JarFile j = new JarFile(f)) { j.stream().forEach(x -> names.add(x.getName())); }
    }
    catch (Exception ex) { return; }
    for (String n : names)
    {
      n = n.replace(File.separatorChar, '/');
      if (!n.endsWith(".class") || n.indexOf('$') >= 0) continue;
      String cn = n.substring(0, n.length() - 6).replace('/', '.');
      String simple = cn.substring(cn.lastIndexOf('.') + 1);
      // Only classes whose simple name is 'B' followed by an upper-case letter, under the three
      // package prefixes below, enter the index; any other type is found only once Sys has loaded
      // it.
      if (simple.length() < 2 || simple.charAt(0) != 'B' || !Character.isUpperCase(simple.charAt(1))) continue;
      if (!cn.startsWith("javax.baja.") && !cn.startsWith("com.tridium.") && !cn.startsWith("com.nordeRio.")) continue;
      m.putIfAbsent(Type.moduleOf(cn) + ":" + simple.substring(1), cn);
    }
  }

  private static Class<?> load(String cn, boolean init)
  {
    try { return Class.forName(cn, init, loader()); }
    catch (ClassNotFoundException | LinkageError e) { return null; }
  }

  /** "module:Name" -> TypeInfo, null if unknown. */
  public TypeInfo getType(String spec)
  {
    if (spec == null) return null;
    String cn = specs().get(spec.trim());
    Class<?> c = cn == null ? null : load(cn, true);
    if (c == null)
      for (Type t : Sys.getLoadedTypes()) if (t.toString().equals(spec)) return t.getTypeInfo();
    return c == null ? null : Sys.loadType(c).getTypeInfo();
  }

  /** Concrete indexed or loaded types that are subclasses of base. */
  public TypeInfo[] getConcreteTypes(TypeInfo base)
  {
    Class<?> b = base.getType().getTypeClass();
    LinkedHashSet<Class<?>> found = new LinkedHashSet<>();
    for (String cn : new ArrayList<>(specs().values()))
    {
      Class<?> c = load(cn, false);
      if (c != null && b.isAssignableFrom(c)) found.add(c);
    }
    for (Type t : Sys.getLoadedTypes()) if (b.isAssignableFrom(t.getTypeClass())) found.add(t.getTypeClass());
    List<TypeInfo> r = new ArrayList<>();
    for (Class<?> c : found)
    {
      Type t = Sys.loadType(c);
      if (!t.isAbstract()) r.add(t.getTypeInfo());
    }
    return r.toArray(new TypeInfo[0]);
  }

  private synchronized Map<String, List<String>> agents()
  {
    if (agents != null) return agents;
    Map<String, List<String>> m = new LinkedHashMap<>();
    for (Map.Entry<String, String> e : specs().entrySet())
    {
      Class<?> c = load(e.getValue(), false);
      NiagaraType nt = c == null ? null : c.getAnnotation(NiagaraType.class);
      if (nt == null) continue;
      for (AgentOn a : nt.agent())
        for (String on : a.types()) m.computeIfAbsent(on, k -> new ArrayList<>()).add(e.getKey());
    }
    return agents = m;
  }

  /** Agents on the type, then on its super classes, then on its interfaces. */
  public TypeInfo[] getAgents(TypeInfo on)
  {
    List<Class<?>> chain = new ArrayList<>();
    for (Class<?> c = on.getType().getTypeClass(); c != null; c = c.getSuperclass()) chain.add(c);
    for (int i = 0, n = chain.size(); i < n; ++i) collectInterfaces(chain.get(i), chain);
    LinkedHashSet<TypeInfo> r = new LinkedHashSet<>();
    for (Class<?> c : chain)
      for (String a : agents().getOrDefault(Sys.loadType(c).toString(), Collections.emptyList()))
      {
        TypeInfo t = getType(a);
        if (t != null) r.add(t);
      }
    return r.toArray(new TypeInfo[0]);
  }

  private static void collectInterfaces(Class<?> c, List<Class<?>> out)
  {
    for (Class<?> i : c.getInterfaces()) if (!out.contains(i)) { out.add(i); collectInterfaces(i, out); }
  }
}
