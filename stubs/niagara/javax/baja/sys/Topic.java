/* Stand-in for the Niagara framework (javax.baja.sys.Topic): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public class Topic extends Slot
{
  Topic(String name, int flags, BFacets facets, Class<?> declarer) { super(name, flags, facets, declarer); }
}
