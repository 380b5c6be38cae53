/*
 * XML element that records its "name" attribute and collects child elements from a fixed set of
 * namespace 4 element ids into a list; all other children go to the base handling.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class NamedContainer2
  extends XmlElement3
{
  public List children;
  public String name;

  public NamedContainer2(int namespaceId, int elementId)
  {
    super(namespaceId, elementId);
  }

  @Override
  public void attachChild(int namespaceId, int elementId, ChildElement3 child)
  {
    if (namespaceId == 4)
      switch (elementId)
      {
      case 214:
      case 482:
      case 552:
      case 824:
      case 893:
      case 1095:
      case 1456:
      case 1601:
      case 1665:
        addChild((XmlElement3)child);
        return;
      default:
        break;
      }
    super.attachChild(namespaceId, elementId, child);
  }

  public void addChild(XmlElement3 element)
  {
    // The list is created with the first collected child, so children stays null for an element
    // that has none, and readers must check for null.
    if (this.children == null)
      this.children = new ArrayList();
    this.children.add(element);
  }

  public void setName(String name)
  {
    this.name = name;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    String value = attributes.getValue("name");
    if (value != null)
      setName(value);
    super.startElement(uri, localName, qName, attributes);
  }
}
