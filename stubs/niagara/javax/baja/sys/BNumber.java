/* Stand-in for the Niagara framework (javax.baja.sys.BNumber): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public abstract class BNumber extends BSimple implements BIDataValue
{
  public abstract double getDouble();
  public int getInt() { return (int)getDouble(); }
  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && encodeToString().equals(((BNumber)o).encodeToString()); }
  public int hashCode() { return encodeToString().hashCode(); }
}
