/* Stand-in for the Niagara framework (javax.baja.naming.OrdQuery): written from this project's calls, not Niagara's code. */
package javax.baja.naming;

/** One "scheme:body" part of an ord; toString() gives "scheme:body". */
public interface OrdQuery
{
  String getScheme();
  String getBody();
}
