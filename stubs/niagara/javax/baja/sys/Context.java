/* Stand-in for the Niagara framework (javax.baja.sys.Context): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public interface Context
{
  BFacets getFacets();

  Context decoding = new Context()
  {
    public BFacets getFacets() { return BFacets.NULL; }
    public String toString() { return "decoding"; }
  };
}
