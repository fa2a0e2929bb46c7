/* Stand-in for the Niagara framework (javax.baja.sys.NotRunningException): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public class NotRunningException extends BajaRuntimeException
{
}
