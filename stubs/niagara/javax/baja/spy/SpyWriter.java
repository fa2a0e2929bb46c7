/* Stand-in for the Niagara framework (javax.baja.spy.SpyWriter): written from this project's calls, not Niagara's code. */
package javax.baja.spy;

import java.io.PrintWriter;
import java.io.Writer;

/** Writes spy pages as plain text. */
public class SpyWriter extends PrintWriter
{
  public SpyWriter(Writer out) { super(out); }

  /**
   * Niagara's own SpyWriter writes HTML tables here instead.
   */
  public void startProps(String title) { println("== " + title + " =="); }
  public void endProps() { println("=="); }
}
