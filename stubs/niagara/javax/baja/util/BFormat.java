/* Stand-in for the Niagara framework (javax.baja.util.BFormat): written from this project's calls, not Niagara's code. */
package javax.baja.util;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;

/** A format pattern such as "%lexicon(module:Type)%" (kept as text). */
public final class BFormat extends BSimple
{
  public static final BFormat DEFAULT = new BFormat("");
  private final String format;

  private BFormat(String format) { this.format = format; }
  public static BFormat make(String format) { return format == null || format.isEmpty() ? DEFAULT : new BFormat(format); }

  public String getFormat() { return format; }
  public boolean equals(Object o) { return o instanceof BFormat && ((BFormat)o).format.equals(format); }
  public int hashCode() { return format.hashCode(); }
  public String encodeToString() { return format; }
  public BObject decodeFromString(String s) { return make(s); }
}
