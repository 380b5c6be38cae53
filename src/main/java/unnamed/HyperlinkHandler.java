package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads the link from the relationships namespace only; an unprefixed "link" attribute is ignored.
 */
public class HyperlinkHandler extends XmlElement3
{
  public ChildListElement target;
  public String link;

  public HyperlinkHandler(int name, int element)
  {
    super(name, element);
  }

  @Override
  public void attachChild(int name, int element, ChildElement3 content)
  {
    switch (name)
    {
      case 0:
        switch (element)
        {
          // Only element 824 in the empty-name namespace (code 0) is taken as the target.
          case 824:
            setTarget((ChildListElement)content);
            break;
          default:
            super.attachChild(name, element, content);
            break;
        }
        break;
      default:
        super.attachChild(name, element, content);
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
    if (attr != null)
    {
      setLink(attr);
    }
    super.startElement(name, localName, string, attribute);
  }
}
