/* Stand-in for the Niagara framework (javax.baja.ui.file.BFileChooser): written from this project's calls, not Niagara's code. */
package javax.baja.ui.file;

import com.tridium.workbench.console.WbConsole;
import javax.baja.file.IFileFilter;
import javax.baja.naming.BOrd;
import javax.baja.ui.BWidget;

/** File chooser: the console asks for a file ORD or path (empty line = cancel). */
public class BFileChooser
{
  public static BFileChooser makeOpen(BWidget owner) { return new BFileChooser(); }

  public void addFilters(IFileFilter[] filters) { for (IFileFilter f : filters) this.filters.append(' ').append(f); }
  public void setCurrentDirectory(BOrd dir) { this.dir = dir; }

  public BOrd show()
  {
    // Asks on the console, where Niagara's chooser opens a dialog.
    String s = WbConsole.prompt("File chooser" + filters + (dir == null ? "" : " (at " + dir + ")") + ": enter a file ORD or path, empty = cancel");
    if (s == null || s.trim().isEmpty()) return null;
    s = s.trim();
    return BOrd.make(s.indexOf(':') > 1 ? s : "file:" + s);
  }

  private final StringBuilder filters = new StringBuilder();
  private BOrd dir;
}
