/* Stand-in for the Niagara framework (javax.baja.sys.NotRunningException): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public class NotRunningException extends BajaRuntimeException
{
  public NotRunningException() {}
  public NotRunningException(String msg) { super(msg); }
  public NotRunningException(Throwable cause) { super(cause); }
  public NotRunningException(String msg, Throwable cause) { super(msg, cause); }
}
