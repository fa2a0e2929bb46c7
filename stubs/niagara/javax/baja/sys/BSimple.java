/* Stand-in for the Niagara framework (javax.baja.sys.BSimple): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

import java.io.IOException;

/** Immutable value; text form via encodeToString/decodeFromString (instance method, e.g. on DEFAULT). */
public abstract class BSimple extends BValue
{
  public abstract String encodeToString();
  public abstract BObject decodeFromString(String s) throws IOException;
  public BValue newCopy(boolean exact) { return this; }
  public String toString(Context cx) { return encodeToString(); }
}
