/*
 * Reads the dxfId, size and type attributes from a SAX start tag into nullable fields, leaving a
 * field null when its attribute is absent, and then passes the tag to the superclass. It handles
 * no child elements; attachChild only forwards.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DxfStyle
  extends XmlElement3
{
  public Long size;
  public StyleElementType type;
  public Long dxfId;

  public DxfStyle(int namespace, int elementId)
  {
    super(namespace, elementId);
  }

  @Override
  public void attachChild(int namespace, int elementId, ChildElement3 child)
  {
    super.attachChild(namespace, elementId, child);
  }

  public void setType(StyleElementType type)
  {
    this.type = type;
  }

  public void setDxfId(Long dxfId)
  {
    this.dxfId = dxfId;
  }

  public void setSize(Long size)
  {
    this.size = size;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    String str = attributes.getValue("dxfId");
    if (str != null) {
      // dxfId and size both go through the inherited getLong, and all three fields are set before
      // super.startElement runs.
      setDxfId(getLong(str));
    }
    str = attributes.getValue("size");
    if (str != null) {
      setSize(getLong(str));
    }
    str = attributes.getValue("type");
    if (str != null) {
      // StyleElementType.fromValue decides what happens on an unknown type string.
      setType(StyleElementType.fromValue(str));
    }
    super.startElement(uri, localName, qName, attributes);
  }
}
