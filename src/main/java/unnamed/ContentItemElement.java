/*
 * Stores three attributes read when the element starts: annotation parsed by OnOffType.fromString,
 * contentType, and the "i" attribute as itemId. Children pass straight to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ContentItemElement
  extends ElementBase
{

  public OnOffType annotation;
  public String contentType;
  public String itemId;

  public ContentItemElement(int namespace, int elementType)
  {
    super(namespace, elementType);
  }

  public void setAnnotation(OnOffType annotation)
  {
    this.annotation = annotation;
  }

  public void setContentType(String contentType)
  {
    this.contentType = contentType;
  }

  public void setItemId(String itemId)
  {
    this.itemId = itemId;
  }

  @Override
  public void attachChild(int action, int entityType, ChildElement3 child)
  {
    super.attachChild(action, entityType, child);
  }

  @Override
  public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)
  {
    // Each attribute is applied only when present, so absent ones keep their previous value; the
    // superclass runs after the fields are set.
    String s = attrs.getValue("annotation");
    if (s != null)
    {
      setAnnotation(OnOffType.fromString(s));
    }
    String s0 = attrs.getValue("contentType");
    if (s0 != null)
    {
      setContentType(s0);
    }
    String s1 = attrs.getValue("i");
    if (s1 != null)
    {
      setItemId(s1);
    }
    super.startElement(namespaceURI, localName, qName, attrs);
  }
}
