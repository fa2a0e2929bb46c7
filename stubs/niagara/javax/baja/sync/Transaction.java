/* Stand-in for the Niagara framework (javax.baja.sync.Transaction): written from this project's calls, not Niagara's code. */
package javax.baja.sync;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;

/** Changes are applied at once; a transaction is only a Context wrapping the caller's. */
public class Transaction implements Context
{
  private final Context base;

  private Transaction(Context base) { this.base = base; }

  public static Context start(BComponent c, Context cx) { return new Transaction(cx); }
  public static void end(BComponent c, Context tx) {}

  public BFacets getFacets() { return base == null ? BFacets.NULL : base.getFacets(); }
}
