/* Stand-in for the Niagara framework (javax.baja.file.IFileFilter): written from this project's calls, not Niagara's code. */
package javax.baja.file;

public interface IFileFilter
{
}
