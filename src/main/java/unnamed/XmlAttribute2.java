/*
 * Holds one SAX attribute's namespace URI, local name and value, as the AttributeParser that
 * XmlNode and XmlWriter2 read. fromAttributes copies each
 * attribute in index order into a new Vector. An attribute set with no entries gives an empty
 * Vector, never null.
 */
package unnamed;

import java.util.Vector;

import org.xml.sax.Attributes;

public class XmlAttribute2 extends AttributeParser
{
  public String uri;
  public XmlAttribute2(String uri, String name, String value)
  {
    super(uri, name, value);
    this.uri = uri;
  }
  public static final Vector fromAttributes(Attributes atts)
  {
    Vector a = new Vector();
    int sz = atts.getLength();
    if (sz > 0)
    {
      for (int c = 0; c < sz; c++)
      {
        // The local name is taken rather than the qualified name, so any prefix is not kept.
        XmlAttribute2 att = new XmlAttribute2(atts.getURI(c), atts.getLocalName(c), atts.getValue(c));
        a.add(att);
      }
    }
    return a;
  }
}
