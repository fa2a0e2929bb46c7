/* Stand-in for the Niagara framework (javax.baja.job.BSimpleJob): written from this project's calls, not Niagara's code. */
package javax.baja.job;

import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A job whose work is run(Context). */
public abstract class BSimpleJob extends BJob
{
  public abstract void run(Context cx) throws Exception;

  protected void doRun(Context cx) throws Exception { run(cx); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSimpleJob.class);
}
