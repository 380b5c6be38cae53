/*
 * XML element holding the optional grow and rad attributes as a nullable Boolean and Long; child
 * elements go straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SoftEdgeEffect
  extends XmlElement3
{
  public Long radius;
  public Boolean grow;

  public SoftEdgeEffect(int namespaceId, int elementId)
  {
    super(namespaceId, elementId);
  }

  public void setRadius(Long radius)
  {
    this.radius = radius;
  }

  public void setGrow(Boolean grow)
  {
    this.grow = grow;
  }

  @Override
  public void attachChild(int namespaceId, int elementId, ChildElement3 child)
  {
    super.attachChild(namespaceId, elementId, child);
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    // Attributes are read before super.startElement runs, and a missing one leaves its field
    // unchanged, which is null on a new object.
    String growValue = attributes.getValue("grow");
    if (growValue != null)
      setGrow(BooleanParser.valueOf(growValue));
    String radiusValue = attributes.getValue("rad");
    if (radiusValue != null)
      setRadius(getLong(radiusValue));
    super.startElement(uri, localName, qName, attributes);
  }
}
