/*
 * XML element that stores its unqualified "val" attribute, converted by ElementValue.fromValue,
 * then lets the superclass handle the element. Every child element is passed to the superclass
 * unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement40 extends XmlElement3
{
  public ElementValue value;

  @Override
  public void readChild(int namespace, int id, ChildElement3 child)
  {
	  if (namespace != 0) {
		  super.readChild(namespace, id, child);
		  return;
	  }	  
      switch (id)
      {
      default:
        super.readChild(namespace, id, child);
      }
  }

  public void setValue(ElementValue value)
  {
    this.value = value;
  }

  public ValueElement40(int namespace, int id)
  {
    super(namespace, id);
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    String str = attributes.getValue("val");
    // A missing val leaves value unchanged, which is null unless it was set before.
    if (str != null)
      setValue(ElementValue.fromValue(str));
    super.startElement(uri, localName, qName, attributes);
  }
}
