/* Stand-in for the Niagara framework (javax.baja.sys.Property): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public class Property extends Slot
{
  final BValue def;
  BValue value;        // dynamic properties hold their value (and flags) themselves

  Property(String name, int flags, BValue def, BFacets facets, Class<?> declarer)
  {
    super(name, flags, facets, declarer);
    this.def = def;
  }

  public BValue getDefaultValue() { return isFrozen() ? def : value; }
  public Type getType() { return isFrozen() || value == null ? def.getType() : value.getType(); }
}
