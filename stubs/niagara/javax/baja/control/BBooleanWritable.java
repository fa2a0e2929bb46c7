/* Stand-in for the Niagara framework (javax.baja.control.BBooleanWritable): written from this project's calls, not Niagara's code. */
package javax.baja.control;

import javax.baja.sys.Action;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBooleanWritable extends BBooleanPoint
{
  /** Commands the output on / off. */
  public static final Action active = newAction(0, null);
  public static final Action inactive = newAction(0, null);

  public void doActive() { setBoolean(out, true, null); }
  public void doInactive() { setBoolean(out, false, null); }

  public boolean isWritablePoint() { return true; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBooleanWritable.class);
}
