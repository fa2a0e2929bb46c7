/* Stand-in for the Niagara framework (javax.baja.sys.BEnumRange): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Ordinal/tag range. Frozen ranges hold the enum instances: get(int,boolean) gives null for an unknown ordinal,
 * get(tag) throws for an unknown tag. Dynamic ranges give BDynamicEnums.
 */
public final class BEnumRange extends BSimple implements BIDataValue
{
  public static final BEnumRange DEFAULT = new BEnumRange(new int[0], new String[0], null, null);
  private static final Map<Class<?>, BEnumRange> FROZEN = new ConcurrentHashMap<>();

  private final int[] ordinals;
  private final String[] tags;
  private final BFrozenEnum[] instances;   // null for dynamic ranges
  private final Class<?> frozenClass;
  private final HashMap<Integer, Integer> byOrdinal = new HashMap<>();
  private final HashMap<String, Integer> byTag = new HashMap<>();

  private BEnumRange(int[] ordinals, String[] tags, BFrozenEnum[] instances, Class<?> frozenClass)
  {
    this.ordinals = ordinals; this.tags = tags; this.instances = instances; this.frozenClass = frozenClass;
    for (int i = 0; i < ordinals.length; ++i) { byOrdinal.putIfAbsent(ordinals[i], i); byTag.putIfAbsent(tags[i], i); }
  }

  public static BEnumRange make(String[] tags)
  {
    int[] o = new int[tags.length];
    for (int i = 0; i < o.length; ++i) o[i] = i;
    return make(o, tags);
  }

  public static BEnumRange make(int[] ordinals, String[] tags)
  {
    if (ordinals.length != tags.length) throw new IllegalArgumentException("ordinals/tags length mismatch");
    return new BEnumRange(ordinals.clone(), tags.clone(), null, null);
  }

  static BEnumRange frozen(Class<?> c)
  {
    BEnumRange r = FROZEN.get(c);
    if (r != null) return r;
    ArrayList<BFrozenEnum> list = new ArrayList<>();
    ArrayList<String> names = new ArrayList<>();
    boolean complete = true;
    for (Field f : c.getDeclaredFields())
    {
      int m = f.getModifiers();
      if (!Modifier.isStatic(m) || !Modifier.isPublic(m) || f.getType() != c) continue;
      Object v;
      try { f.setAccessible(true); v = f.get(null); } catch (Exception e) { continue; }
      if (v == null) { complete = false; continue; }
      boolean dup = false;
      for (Object x : list) dup |= x == v;
      if (!dup) { list.add((BFrozenEnum)v); names.add(f.getName()); }
    }
    int[] o = new int[list.size()];
    for (int i = 0; i < o.length; ++i) o[i] = list.get(i).getOrdinal();
    r = new BEnumRange(o, names.toArray(new String[0]), list.toArray(new BFrozenEnum[0]), c);
    if (complete) FROZEN.put(c, r);
    return r;
  }

  String tagOf(BFrozenEnum e)
  {
    for (int i = 0; i < instances.length; ++i) if (instances[i] == e) return tags[i];
    return null;
  }

  BFrozenEnum instance(int index) { return instances[index]; }

  public int[] getOrdinals() { return ordinals.clone(); }

  /** Tag of an ordinal; the ordinal as text if it is not in the range. */
  public String getTag(int ordinal)
  {
    Integer i = byOrdinal.get(ordinal);
    return i == null ? String.valueOf(ordinal) : tags[i];
  }

  public BEnum get(int ordinal, boolean strict)
  {
    Integer i = byOrdinal.get(ordinal);
    // The strict argument is ignored here: a frozen range gives null for an unknown ordinal, and a
    // dynamic range makes an enum for any ordinal. In Niagara, strict decides whether an unknown
    // ordinal fails.
    if (instances != null) return i == null ? null : instances[i];
    return BDynamicEnum.make(ordinal, this);
  }

  public BEnum get(String tag)
  {
    Integer i = byTag.get(tag);
    if (i == null) throw new BajaRuntimeException("Invalid tag '" + tag + "' for range " + this);
    return instances != null ? instances[i] : BDynamicEnum.make(ordinals[i], this);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof BEnumRange)) return false;
    BEnumRange r = (BEnumRange)o;
    return r.frozenClass == frozenClass && Arrays.equals(r.ordinals, ordinals) && Arrays.equals(r.tags, tags);
  }

  public int hashCode() { return Arrays.hashCode(ordinals) * 31 + Arrays.hashCode(tags); }

  /** Frozen: the enum's type spec; dynamic: "ordinal=tag,..." with URL-encoded tags. */
  public String encodeToString()
  {
    if (frozenClass != null) return Sys.loadType(frozenClass).toString();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < ordinals.length; ++i)
      sb.append(i == 0 ? "" : ",").append(ordinals[i]).append('=').append(URLEncoder.encode(tags[i], StandardCharsets.UTF_8));
    return sb.toString();
  }

  public BObject decodeFromString(String s)
  {
    if (s.isEmpty()) return DEFAULT;
    if (s.indexOf('=') < 0)
    {
      Type t = Sys.getType(s);
      if (t == null) throw new BajaRuntimeException("Unknown enum type " + s);
      return ((BEnum)t.getInstance()).getRange();
    }
    String[] parts = s.split(",");
    int[] o = new int[parts.length];
    String[] t = new String[parts.length];
    for (int i = 0; i < parts.length; ++i)
    {
      int eq = parts[i].indexOf('=');
      o[i] = Integer.parseInt(parts[i].substring(0, eq));
      t[i] = URLDecoder.decode(parts[i].substring(eq + 1), StandardCharsets.UTF_8);
    }
    return make(o, t);
  }
}
