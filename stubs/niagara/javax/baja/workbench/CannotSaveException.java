/* Stand-in for the Niagara framework (javax.baja.workbench.CannotSaveException): written from this project's calls, not Niagara's code. */
package javax.baja.workbench;

public class CannotSaveException extends Exception
{
  public CannotSaveException(String msg) { super(msg); }
}
