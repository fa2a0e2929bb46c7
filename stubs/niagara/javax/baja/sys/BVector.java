/* Stand-in for the Niagara framework (javax.baja.sys.BVector): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

/** The project needs BVector to be a BComponent (add/getChildComponents/changed/spy on it). */
public class BVector extends BComponent
{
}
