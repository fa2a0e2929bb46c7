/* Stand-in for the Niagara framework (javax.baja.control.BBooleanWritable): written from this project's calls, not Niagara's code. */
package javax.baja.control;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBooleanWritable extends BBooleanPoint
{
  public boolean isWritablePoint() { return true; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBooleanWritable.class);
}
