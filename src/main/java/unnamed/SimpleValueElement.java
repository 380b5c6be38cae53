/*
 * Deserialised element that copies an unqualified val attribute into the public value field when
 * its start tag is parsed. Its children go to ElementBase without special handling.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Descriptor element with the notion of a simple value attribute.
 */
public class SimpleValueElement extends ElementBase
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
  public SimpleValueElement(int Namespace, int LocalName)
  {
    super(Namespace, LocalName);
  }


  @Override
  public void attachChild(int Namespace, int LocalName, ChildElement3 Child)
  {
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
    // This is the qualified-name lookup, so a prefixed attribute such as w:val is not found by
    // this call.
    String value = attrs.getValue("val");

    // A missing attribute leaves value unchanged, which is null for a new element.
    if (value != null)
    {
      setValue(value) ;
    }

    super.startElement(uri, localName, name, attrs);
  }

}
