/* Stand-in for the Niagara framework (javax.baja.naming.BLocalHost): written from this project's calls, not Niagara's code. */
package javax.baja.naming;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** This machine; resolve base for "local:" ords. */
public class BLocalHost extends BComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLocalHost.class);
  public static final BLocalHost INSTANCE = new BLocalHost();

  public BOrd getAbsoluteOrd() { return BOrd.make("local:"); }
}
