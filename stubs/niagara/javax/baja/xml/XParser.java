/* Stand-in for the Niagara framework (javax.baja.xml.XParser): written from this project's calls, not Niagara's code. */
package javax.baja.xml;

import java.io.InputStream;
import java.util.ArrayList;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Pull parser over StAX. next() gives ELEM_START, ELEM_END, TEXT (non-blank text only) or EOF; elem() is the
 * same XElem at an element's start and end, and depth() is the same too (root = 0; 0 before the first next()).
 */
public class XParser
{
  public static final int EOF = -1, ELEM_START = 1, ELEM_END = 2, TEXT = 3;

  public static XParser make(InputStream in) { return new XParser(in); }

  private XParser(InputStream in)
  {
    this.in = in;
    XMLInputFactory f = XMLInputFactory.newInstance();
    f.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, true);
    f.setProperty(XMLInputFactory.IS_COALESCING, true);
    f.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    try { r = f.createXMLStreamReader(in); }
    catch (XMLStreamException e) { throw new IllegalStateException("XML error: " + e.getMessage(), e); }
  }

  public int next()
  {
    if (popNext) { stack.remove(stack.size() - 1); popNext = false; }
    try
    {
      while (r.hasNext())
      {
        switch (r.next())
        {
          case XMLStreamConstants.START_ELEMENT:
            stack.add(new XElem(r));
            return at(ELEM_START);
          case XMLStreamConstants.END_ELEMENT:
            popNext = true;
            return at(ELEM_END);
          case XMLStreamConstants.CHARACTERS: case XMLStreamConstants.CDATA:
            if (!r.getText().trim().isEmpty()) return at(TEXT);
            break;
          case XMLStreamConstants.END_DOCUMENT:
            return at(EOF);
          default:
        }
      }
      return at(EOF);
    }
    catch (XMLStreamException e)
    {
      throw new IllegalStateException("XML error at line " + line() + " column " + column() + ": " + e.getMessage(), e);
    }
  }

  private int at(int t)
  {
    type = t;
    elem = stack.isEmpty() ? null : stack.get(stack.size() - 1);
    depth = Math.max(stack.size() - 1, 0);
    return t;
  }

  public int type() { return type; }
  public XElem elem() { return elem; }
  public int depth() { return depth; }
  public int line() { return r.getLocation().getLineNumber(); }
  public int column() { return r.getLocation().getColumnNumber(); }

  public void close()
  {
    try { r.close(); in.close(); } catch (Exception e) { /* already closed */ }
  }

  private final InputStream in;
  private final XMLStreamReader r;
  private final ArrayList<XElem> stack = new ArrayList<>();
  private XElem elem;
  private int type, depth;
  private boolean popNext;
}
