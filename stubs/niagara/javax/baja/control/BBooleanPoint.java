/* Stand-in for the Niagara framework (javax.baja.control.BBooleanPoint): written from this project's calls, not Niagara's code. */
package javax.baja.control;

import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBooleanPoint extends BControlPoint
{
  /** The point's output value (plain boolean here; no status). */
  public static final Property out = newProperty(Flags.READONLY, false, null);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBooleanPoint.class);
}
