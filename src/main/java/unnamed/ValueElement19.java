/*
 * Deserialised element that reads the val attribute in the WordprocessingML main namespace (or
 * unprefixed, as DrawingML writes it) when its start tag is parsed, and keeps it in the public
 * value field.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Descriptor element with the notion of a namespaced value attribute.
 */
public class ValueElement19 extends ElementBase
{
  /**
   * Value if specified
   */
  public String value ;


  /**
   * Constructor for a sax deserialised element
   * @param Namespace
   * @param LocalName
   */
  public ValueElement19(int Namespace, int LocalName)
  {
    super(Namespace, LocalName);
  }


  @Override
  public void attachChild(int Namespace, int LocalName, ChildElement3 Child)
  {
    // No child is handled specially; all of them go to ElementBase.
    super.attachChild(Namespace, LocalName, Child);
  }

  /**
   * @param value
   */
  public void setValue(String value)
  {
    this.value = value;
  }


  /* (non-Javadoc)
   * @see unnamed.ChildElement3#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
   */
  @Override
  public void startElement(String uri, String localName, String name, Attributes attrs)
  {
    String value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
    // DrawingML (a:prstDash) writes its val unprefixed.
    if (value == null)
      value = attrs.getValue("val");

    // When the attribute is absent, value keeps what it had, which is null for a new element.
    if (value != null)
    {
      setValue(value) ;
    }

    super.startElement(uri, localName, name, attrs);
  }

}
