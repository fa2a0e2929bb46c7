/* Stand-in for the Niagara framework (javax.baja.sys.ActionInvokeException): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public class ActionInvokeException extends BajaRuntimeException
{
  public ActionInvokeException(String msg) { super(msg); }
  public ActionInvokeException(Throwable cause) { super(cause); }
}
