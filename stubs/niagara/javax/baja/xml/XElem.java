/* Stand-in for the Niagara framework (javax.baja.xml.XElem): written from this project's calls, not Niagara's code. */
package javax.baja.xml;

import java.util.ArrayList;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamReader;

/** An element as read by XParser: local name and attributes (namespace declarations included as "xmlns[:p]"). */
public class XElem
{
  XElem(XMLStreamReader r)
  {
    name = r.getLocalName();
    for (int i = 0; i < r.getNamespaceCount(); i++)
    {
      String p = r.getNamespacePrefix(i);
      names.add(p == null || p.isEmpty() ? "xmlns" : "xmlns:" + p);
      values.add(r.getNamespaceURI(i));
    }
    for (int i = 0; i < r.getAttributeCount(); i++)
    {
      QName q = r.getAttributeName(i);
      String p = q.getPrefix();
      names.add(p == null || p.isEmpty() ? q.getLocalPart() : p + ":" + q.getLocalPart());
      values.add(r.getAttributeValue(i));
    }
  }

  public String name() { return name; }
  public int attrSize() { return names.size(); }
  public int attrIndex(String n) { return names.indexOf(n); }
  /** Null if absent. */
  public String get(String n) { return get(n, null); }
  public String get(String n, String def) { int i = names.indexOf(n); return i < 0 ? def : values.get(i); }
  public String toString() { return "<" + name + ">"; }

  private final String name;
  private final ArrayList<String> names = new ArrayList<>(), values = new ArrayList<>();
}
