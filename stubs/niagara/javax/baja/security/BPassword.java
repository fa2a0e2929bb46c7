/* Stand-in for the Niagara framework (javax.baja.security.BPassword): written from this project's calls, not Niagara's code. */
package javax.baja.security;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;

public final class BPassword extends BSimple
{
  public static final BPassword DEFAULT = new BPassword("");
  private final String value;

  private BPassword(String value) { this.value = value; }
  public static BPassword make(String value) { return value == null || value.isEmpty() ? DEFAULT : new BPassword(value); }

  public String getValue() { return value; }
  public boolean equals(Object o) { return o instanceof BPassword && ((BPassword)o).value.equals(value); }
  public int hashCode() { return value.hashCode(); }
  /**
   * The plain text is encoded as is, where Niagara's BPassword encodes a hashed or encrypted form.
   */
  public String encodeToString() { return value; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString(javax.baja.sys.Context cx) { return "********"; }
}
