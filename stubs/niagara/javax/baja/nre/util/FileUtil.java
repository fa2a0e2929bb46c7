/* Stand-in for the Niagara framework (javax.baja.nre.util.FileUtil): written from this project's calls, not Niagara's code. */
package javax.baja.nre.util;

public final class FileUtil
{
  private FileUtil() {}

  /** File name without its extension: "P-0123.zip" -> "P-0123". */
  public static String getBase(String name)
  {
    int dot = name.lastIndexOf('.');
    return dot > name.lastIndexOf('/') && dot > 0 ? name.substring(0, dot) : name;
  }
}
