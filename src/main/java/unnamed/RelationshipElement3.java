/*
 * Builds one relationship-style element. It keeps contentType from an unqualified attribute and
 * link from a namespaced attribute. A single child, from namespace 0 with local code 824, is
 * stored as part.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelationshipElement3 extends ElementBase
{
  public ConstructedValue part;
  public String link;
  public String contentType;

  public RelationshipElement3(int ns, int localName)
  {
    super(ns, localName);
  }

  @Override
  public void attachChild(int ns, int localName, ChildElement3 elt)
  {
    switch (ns)
    {
      case 0:
        // Only local code 824 in namespace 0 is kept here; every other child falls through to the
        // base class.
        switch (localName)
        {
          case 824:
            this.setPart((ConstructedValue)elt);
            return;
          default:
            break;
        }
      default:
        super.attachChild(ns, localName, elt);
        break;
    }
  }

  public void setPart(ConstructedValue value)
  {
    this.part = value;
  }

  public void setContentType(String type)
  {
    this.contentType = type;
  }

  public void setLink(String value)
  {
    this.link = value;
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
    // link is looked up by namespace URI and local name together, so an attribute named link
    // outside that namespace is not read.
    ns = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    String localNameAttr = "link";
    value = attrs.getValue(ns, localNameAttr);
    if (value != null)
    {
      this.setLink(value);
    }
    super.startElement(uri, localName, qName, attrs);
  }
}
