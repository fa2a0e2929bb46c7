/* Stand-in for the Niagara framework (javax.baja.spy.SpyWriter): written from this project's calls, not Niagara's code. */
package javax.baja.spy;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Writes spy pages as plain text into an internal buffer. */
public class SpyWriter extends PrintWriter
{
  private final StringWriter buf;

  public SpyWriter() { this(new StringWriter()); }
  private SpyWriter(StringWriter w) { super(w); buf = w; }

  public void startProps(String title) { println("== " + title + " =="); }
  public void endProps() { println("=="); }
  public String toString() { flush(); return buf.toString(); }
}
