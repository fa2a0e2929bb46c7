/* Stand-in for the Niagara framework (javax.baja.sys.BValue): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public abstract class BValue extends BObject
{
  public BValue newCopy() { return newCopy(false); }
  public abstract BValue newCopy(boolean exact);
}
