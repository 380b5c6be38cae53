/*
 * Element holding one AttributeValue, set from the val attribute through AttributeValue.fromValue
 * before the superclass handles the start tag; without val the value stays unchanged. Every child
 * is passed straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement41 extends XmlElement3
{
  public AttributeValue value;

  public ValueElement41(int namespaceId, int tagId)
  {
    super(namespaceId, tagId);
  }

  @Override
  public void attachChild(int namespaceId, int tagId, ChildElement3 child)
  {
    switch (namespaceId) {
      default:
        super.attachChild(namespaceId, tagId, child);
        break;
    }
  }

  public void setValue(final AttributeValue value)
  {
    this.value = value;
  }

  @Override
  public void startElement(final String namespaceId, final String localName, final String qName, final Attributes attrs)
  {
    final String valueClass;
    valueClass = attrs.getValue("val");
    if (valueClass != null) {
      this.setValue(AttributeValue.fromValue(valueClass));
    }
    super.startElement(namespaceId, localName, qName, attrs);
  }
}
