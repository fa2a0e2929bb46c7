/* Stand-in for the Niagara framework (javax.baja.sys.Subscriber): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public abstract class Subscriber
{
  public abstract void event(BComponentEvent e);
}
