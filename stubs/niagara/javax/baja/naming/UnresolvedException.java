/* Stand-in for the Niagara framework (javax.baja.naming.UnresolvedException): written from this project's calls, not Niagara's code. */
package javax.baja.naming;

import javax.baja.sys.BajaRuntimeException;

public class UnresolvedException extends BajaRuntimeException
{
  public UnresolvedException(String msg) { super(msg); }
}
