/* Stand-in for the Niagara framework (javax.baja.sys.BEnum): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public abstract class BEnum extends BSimple implements BIDataValue
{
  public abstract int getOrdinal();
  public abstract String getTag();
  public abstract BEnumRange getRange();
  public abstract String getDisplayTag(Context cx);
}
