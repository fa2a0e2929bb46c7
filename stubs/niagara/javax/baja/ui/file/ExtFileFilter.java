/* Stand-in for the Niagara framework (javax.baja.ui.file.ExtFileFilter): written from this project's calls, not Niagara's code. */
package javax.baja.ui.file;

import javax.baja.file.BIFile;
import javax.baja.file.IFileFilter;

public class ExtFileFilter implements IFileFilter
{
  public ExtFileFilter(String description, String[] extensions) { this.description = description; this.extensions = extensions; }

  public boolean accept(BIFile file)
  {
    if (file.isDirectory()) return true;
    for (String e : extensions) if (file.getFileName().toLowerCase().endsWith("." + e.toLowerCase())) return true;
    return false;
  }

  public String toString() { return "[" + description + "]"; }

  private final String description;
  private final String[] extensions;
}
