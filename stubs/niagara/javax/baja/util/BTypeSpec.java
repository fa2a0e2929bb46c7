/* Stand-in for the Niagara framework (javax.baja.util.BTypeSpec): written from this project's calls, not Niagara's code. */
package javax.baja.util;

import javax.baja.sys.*;

/** "module:Name" type reference. */
public final class BTypeSpec extends BSimple
{
  public static final BTypeSpec NULL = new BTypeSpec("", "");
  public static final BTypeSpec DEFAULT = NULL;
  private final String module, name;

  private BTypeSpec(String module, String name) { this.module = module; this.name = name; }

  public static BTypeSpec make(String spec)
  {
    if (spec == null || spec.trim().isEmpty()) return NULL;
    int c = spec.indexOf(':');
    if (c < 0) throw new IllegalArgumentException("Invalid type spec '" + spec + "'");
    return make(spec.substring(0, c).trim(), spec.substring(c + 1).trim());
  }

  public static BTypeSpec make(String module, String name) { return new BTypeSpec(module, name); }
  public static BTypeSpec make(Type t) { return make(t.getModule().getModuleName(), t.getTypeName()); }

  public boolean isNull() { return module.isEmpty() && name.isEmpty(); }

  public Type getResolvedType()
  {
    Type t = Sys.getType(toString());
    if (t == null) throw new BajaRuntimeException("Type not found: " + this);
    return t;
  }

  public BObject getInstance() { return getResolvedType().getInstance(); }

  public boolean equals(Object o) { return o instanceof BTypeSpec && o.toString().equals(toString()); }
  public int hashCode() { return toString().hashCode(); }
  public String toString() { return isNull() ? "" : module + ":" + name; }
  public String encodeToString() { return toString(); }
  public BObject decodeFromString(String s) { return make(s); }
}
