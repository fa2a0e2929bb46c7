/* Stand-in for the Niagara framework (javax.baja.io.ValueDocEncoder): written from this project's calls, not Niagara's code. */
package javax.baja.io;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.baja.sys.BComplex;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;

/**
 * Writes a value tree as XML: &lt;prop name="name" type="module:Type" [flags="flags"] [value="text"]&gt; per value
 * (name only below the root, flags only on dynamic slots, value on simples; complexes nest their non-transient
 * properties), inside a &lt;bog&gt; root. Zipped = a zip with one entry "bog.xml".
 */
public class ValueDocEncoder
{
  public ValueDocEncoder(OutputStream out) { this.out = out; }

  /**
   * The flag is ignored in this stub, so its output is the same whether it is true or false;
   * Niagara's encoder uses this setting to decide whether comments are written.
   */
  public void setEncodeComments(boolean b) {}
  public void setZipped(boolean zipped) { this.zipped = zipped; }

  public void encodeDocument(BValue value) throws IOException
  {
    OutputStream o = out;
    if (zipped) { zip = new ZipOutputStream(out); zip.putNextEntry(new ZipEntry("bog.xml")); o = zip; }
    w = new BufferedWriter(new OutputStreamWriter(o, StandardCharsets.UTF_8));
    w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<bog>\n");
    encode(null, value, 0, false, "");
    w.write("</bog>\n");
  }

  private void encode(String name, BValue v, int flags, boolean dynamic, String indent) throws IOException
  {
    w.write(indent + "<prop");
    if (name != null) attr("name", name);
    if (dynamic && flags != 0) attr("flags", String.valueOf(flags));
    attr("type", v.getType().toString());
    if (v instanceof BSimple) { attr("value", ((BSimple)v).encodeToString()); w.write("/>\n"); return; }
    w.write(">\n");
    BComplex c = (BComplex)v;
    for (Property p : c.getPropertiesArray())
    {
      int f = c.getFlags(p);
      BValue pv = c.get(p);
      if ((f & Flags.TRANSIENT) == 0 && (pv instanceof BSimple || pv instanceof BComplex))
        encode(p.getName(), pv, f, !p.isFrozen(), indent + " ");
    }
    w.write(indent + "</prop>\n");
  }

  private void attr(String n, String v) throws IOException
  {
    StringBuilder sb = new StringBuilder(v.length() + 8).append(' ').append(n).append("=\"");
    for (int i = 0; i < v.length(); i++)
    {
      char c = v.charAt(i);
      switch (c)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        default: if (c < 0x20) sb.append("&#").append((int)c).append(';'); else sb.append(c);
      }
    }
    w.write(sb.append('"').toString());
  }

  public void flush() throws IOException { if (w != null) w.flush(); }

  public void close() throws IOException
  {
    flush();
    if (zip != null) { zip.closeEntry(); zip.close(); }
    else out.close();
  }

  private final OutputStream out;
  private boolean zipped;
  private ZipOutputStream zip;
  private Writer w;
}
