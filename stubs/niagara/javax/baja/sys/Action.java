/* Stand-in for the Niagara framework (javax.baja.sys.Action): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public class Action extends Slot
{
  final BValue paramDef;

  Action(String name, int flags, BValue paramDef, BFacets facets, Class<?> declarer)
  {
    super(name, flags, facets, declarer);
    this.paramDef = paramDef;
  }

  public BValue getParameterDefault() { return paramDef; }
}
