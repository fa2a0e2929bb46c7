/* Stand-in for the Niagara framework (javax.baja.driver.point.BProxyExt): written from this project's calls, not Niagara's code. */
package javax.baja.driver.point;

import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Proxy ext of a driver point. */
public abstract class BProxyExt extends BAbstractProxyExt
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BProxyExt.class);
}
