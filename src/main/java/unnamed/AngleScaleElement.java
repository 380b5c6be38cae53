/*
 * Captures the optional "ang" and "scaled" attributes into public fields when the SAX parser opens
 * the element, then hands the event to the base class; children are left entirely to the base
 * class.
 */
package unnamed;

public class AngleScaleElement extends XmlElement3
{
  public java.lang.Integer angle;
  public java.lang.Boolean scaled;

  public AngleScaleElement(int namespaceId, int elementId)
  {
    super(namespaceId, elementId);
  }

  public void setAngle(java.lang.Integer angle)
  {
    this.angle = angle;
  }

  @Override
  public void attachChild(int namespaceId, int elementId, ChildElement3 child)
  {
    super.attachChild(namespaceId, elementId, child);
  }

  public void setScaled(java.lang.Boolean scaled)
  {
    this.scaled = scaled;
  }

  @Override
  public void startElement(java.lang.String uri, java.lang.String localName, java.lang.String qName, org.xml.sax.Attributes attributes)
  {
    java.lang.String str;
    str = attributes.getValue("ang");
    // When the attribute is absent, the field is not touched, so on a new element it stays null,
    // meaning the attribute was not given.
    if (str != null)
    {
      setAngle(getInteger(str));
    }
    str = attributes.getValue("scaled");
    if (str != null)
    {
      setScaled(BooleanParser.valueOf(str));
    }
    super.startElement(uri, localName, qName, attributes);
  }
}
