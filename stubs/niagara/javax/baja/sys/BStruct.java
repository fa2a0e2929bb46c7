/* Stand-in for the Niagara framework (javax.baja.sys.BStruct): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public class BStruct extends BComplex
{
}
