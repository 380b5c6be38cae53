/*
 * Records a hyperlink element. startElement reads the relationships-namespace link attribute, and
 * a child with id 824 in namespace 0 is kept as target. Anything else goes to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class HyperlinkHandler extends XmlElement3
{
  public ChildListElement target;
  public String link;

  public HyperlinkHandler(int namespaceId, int nameId)
  {
    super(namespaceId, nameId);
  }

  @Override
  public void attachChild(int namespaceId, int nameId, ChildElement3 content)
  {
    switch (namespaceId)
    {
      case 0:
        switch (nameId)
        {
          case 824:
            // A repeated 824 child replaces the earlier target.
            setTarget((ChildListElement)content);
            break;
          default:
            super.attachChild(namespaceId, nameId, content);
            break;
        }
        break;
      default:
        super.attachChild(namespaceId, nameId, content);
        break;
    }
  }

  public void setTarget(ChildListElement content)
  {
    this.target = content;
  }

  public void setLink(String link)
  {
    this.link = link;
  }

  @Override
  public void startElement(String name, String localName, String string, Attributes attribute)
  {
    String attr = attribute.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link");
    // When the attribute is absent, the previous link value stays; the superclass runs afterwards
    // either way.
    if (attr != null)
    {
      setLink(attr);
    }
    super.startElement(name, localName, string, attribute);
  }
}
