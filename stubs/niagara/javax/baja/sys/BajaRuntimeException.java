/* Stand-in for the Niagara framework (javax.baja.sys.BajaRuntimeException): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public class BajaRuntimeException extends RuntimeException
{
  public BajaRuntimeException() {}
  public BajaRuntimeException(String msg) { super(msg); }
  public BajaRuntimeException(Throwable cause) { super(cause); }
  public BajaRuntimeException(String msg, Throwable cause) { super(msg, cause); }
}
