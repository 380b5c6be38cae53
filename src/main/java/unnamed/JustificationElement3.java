/*
 * Deserialised element that turns an unqualified val attribute into a SpacingMode when its start
 * tag is parsed, and stores it in the public justification field.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Descriptor element with the notion of a justification
 * attribute.
 */
public class JustificationElement3 extends ElementBase
{
  /**
   * Value if specified
   */
  public SpacingMode justification ;


  /**
   * Constructor for a sax deserialised element
   * @param Namespace
   * @param LocalName
   */
  public JustificationElement3(int Namespace, int LocalName)
  {
    super(Namespace, LocalName);
  }


  @Override
  public void attachChild(int Namespace, int LocalName, ChildElement3 Child)
  {
    super.attachChild(Namespace, LocalName, Child);
  }

  /**
   * @param justification
   */
  public void setJustification(SpacingMode justification)
  {
    this.justification = justification;
  }


  /* (non-Javadoc)
   * @see unnamed.ChildElement3#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
   */
  @Override
  public void startElement(String uri, String localName, String name, Attributes attrs)
  {
    String value = attrs.getValue("val");

    if (value != null)
    {
      // Conversion goes through SpacingMode.fromString. An absent attribute leaves justification
      // unchanged, which is null for a new element.
      setJustification(SpacingMode.fromString(value));
    }

    // The attribute is read before the base start handling runs.
    super.startElement(uri, localName, name, attrs);
  }

}
