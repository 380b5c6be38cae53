/*
 * Reads one optional showScrollbar attribute from a SAX start tag through BooleanParser and stores
 * it before the superclass handles the tag. When the attribute is absent the field stays null. All
 * child elements go to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ScrollbarFlag
  extends XmlElement3
{
  public Boolean showScrollbar;

  public ScrollbarFlag(int namespace, int elementId)
  {
    super(namespace, elementId);
  }

  @Override
  public void attachChild(int namespace, int elementId, ChildElement3 child)
  {
    super.attachChild(namespace, elementId, child);
  }

  public void setShowScrollbar(Boolean showScrollbar)
  {
    this.showScrollbar = showScrollbar;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    String str = attributes.getValue("showScrollbar");
    if (str != null) {
      setShowScrollbar(BooleanParser.valueOf(str));
    }
    super.startElement(uri, localName, qName, attributes);
  }
}
