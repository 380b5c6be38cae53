/*
 * Element that reads an optional contentType attribute and keeps a child it is given as its
 * content.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ObjectElement4 extends ElementBase
{
  public Object content;
  public String contentType;

  public ObjectElement4(int ns, int localName)
  {
    super(ns, localName);
  }

  @Override
  public void attachChild(int ns, int localName, ChildElement3 elt)
  {
    // Every child replaces the one before it, whatever its namespace or name. Only the last child
    // survives, and the base class never sees any of them.
    this.setContent(elt);
  }

  public void setContent(Object elt)
  {
    this.content = elt;
  }

  public void setContentType(String type)
  {
    this.contentType = type;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attrs)
  {
    String ns = "contentType";
    String value = attrs.getValue(ns);
    if (value != null)
    {
      this.setContentType(value);
    }
    super.startElement(uri, localName, qName, attrs);
  }
}
