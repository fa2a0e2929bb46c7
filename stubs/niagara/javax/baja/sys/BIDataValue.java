/* Stand-in for the Niagara framework (javax.baja.sys.BIDataValue): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public interface BIDataValue {}
