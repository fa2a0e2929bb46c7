/* Stand-in for the Niagara framework (javax.baja.ui.file.ExtFileFilter): written from this project's calls, not Niagara's code. */
package javax.baja.ui.file;

import javax.baja.file.IFileFilter;

public class ExtFileFilter implements IFileFilter
{
  public ExtFileFilter(String description, String[] extensions) { this.description = description; }

  public String toString() { return "[" + description + "]"; }

  private final String description;
}
