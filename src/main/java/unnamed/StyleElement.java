/*
 * Records a style's "type" and "val" attributes, both in the WordprocessingML main namespace,
 * before the base class handles the start tag; children go straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StyleElement extends ElementBase
{
  public String styleValue;
  public StyleType styleType;

  public StyleElement(int major, int minor)
  {
    super(major, minor);
  }

  @Override
  public void attachChild(int major, int minor, ChildElement3 element)
  {
    super.attachChild(major, minor, element);
  }

  public void setStyleType(StyleType newStyleType)
  {
    styleType = newStyleType;
  }

  public void setStyleValue(String newStyleValue)
  {
    styleValue = newStyleValue;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    String value;
    // The raw type text is converted through StyleType.fromValue, so any failure there surfaces
    // from startElement before the base class runs.
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
    if (value != null)
    {
      setStyleType(StyleType.fromValue(value));
    }
    // val is stored as raw text; a missing attribute leaves styleValue as it was.
    value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
    if (value != null)
    {
      setStyleValue(value);
    }
    super.startElement(uri, localName, qName, attributes);
  }
}
