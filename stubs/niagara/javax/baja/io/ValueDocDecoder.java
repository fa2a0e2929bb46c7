/* Stand-in for the Niagara framework (javax.baja.io.ValueDocDecoder): written from this project's calls, not Niagara's code. */
package javax.baja.io;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Reads what ValueDocEncoder writes (zipped or not: a zip is recognised by its "PK\3\4" start). */
public class ValueDocDecoder
{
  public ValueDocDecoder(InputStream in) { this.in = in; }

  /**
   * The boolean argument is ignored in this stub; plain and zipped documents are decoded the same
   * way whatever it is.
   */
  public BValue decodeDocument(boolean b) throws Exception
  {
    BufferedInputStream bin = new BufferedInputStream(in);
    bin.mark(4);
    byte[] m = bin.readNBytes(4);
    bin.reset();
    InputStream src = bin;
    if (m.length == 4 && m[0] == 'P' && m[1] == 'K' && m[2] == 3 && m[3] == 4)
    {
      ZipInputStream z = new ZipInputStream(bin);
      if (z.getNextEntry() == null) throw new IOException("Empty zip");
      src = z;
    }
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(src).getDocumentElement();
    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element) return decode((Element)n, null);
    throw new IOException("Empty document");
  }

  private BValue decode(Element e, BValue current) throws Exception
  {
    String t = e.getAttribute("type");
    if (e.hasAttribute("value"))
    {
      BSimple proto = current instanceof BSimple && (t.isEmpty() || t.equals(current.getType().toString()))
        ? (BSimple)current : (BSimple)type(t).getInstance();
      return (BValue)proto.decodeFromString(e.getAttribute("value"));
    }
    BComplex c = (BComplex)type(t).getInstance();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!(n instanceof Element)) continue;
      Element ch = (Element)n;
      String name = ch.getAttribute("name");
      Property p = c.getProperty(name);
      if (p != null) c.set(p, decode(ch, c.get(p)), Context.decoding);
      else if (c instanceof BComponent)
      {
        int f = ch.hasAttribute("flags") ? Integer.parseInt(ch.getAttribute("flags")) : 0;
        ((BComponent)c).add(name, decode(ch, null), f, Context.decoding);
      }
    }
    return c;
  }

  private static Type type(String spec) throws IOException
  {
    Type t = Sys.getType(spec);
    if (t == null) throw new IOException("Unknown type '" + spec + "'");
    return t;
  }

  public void close() throws IOException { in.close(); }

  private final InputStream in;
}
