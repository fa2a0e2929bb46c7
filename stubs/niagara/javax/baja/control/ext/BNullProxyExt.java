/* Stand-in for the Niagara framework (javax.baja.control.ext.BNullProxyExt): written from this project's calls, not Niagara's code. */
package javax.baja.control.ext;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Proxy ext of a point that has no driver (default of BControlPoint.proxyExt). */
public class BNullProxyExt extends BAbstractProxyExt
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNullProxyExt.class);
}
