/* Stand-in for the Niagara framework (javax.baja.units.UnitDatabase): written from this project's calls, not Niagara's code. */
package javax.baja.units;

public class UnitDatabase
{
  private static final UnitDatabase DEFAULT = new UnitDatabase();
  public static UnitDatabase getDefault() { return DEFAULT; }
}
