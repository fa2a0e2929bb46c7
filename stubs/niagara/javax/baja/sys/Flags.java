/* Stand-in for the Niagara framework (javax.baja.sys.Flags): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public final class Flags
{
  private Flags() {}
  public static final int READONLY = 1;
  public static final int TRANSIENT = 2;
  public static final int HIDDEN = 4;
}
