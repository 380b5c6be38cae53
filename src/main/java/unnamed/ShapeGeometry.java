/*
 * Reads a shape's h, w and prst attributes when the element starts, storing each only when it is
 * present. h and w become Long values through getLong, and prst becomes a GeometryPreset. The base
 * startElement runs after all three are handled, and children are handled entirely by ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Geometric description of a shape.
 */
public class ShapeGeometry extends ElementBase {
  /**
   * Null means the attribute was absent.
   */
  public Long height;
  public GeometryPreset preset;
  public Long width;

  public ShapeGeometry(int protocolId, int typeId) {
    super(protocolId, typeId);
  }

  @Override
  public void attachChild(int protocolId, int typeId, ChildElement3 element) {
    super.attachChild(protocolId, typeId, element);
  }

  public void setPreset(GeometryPreset preset) {
    this.preset = preset;
  }

  @Override
  public void startElement(String uri, String localName, String qname, Attributes attrs) {
    String h_str = attrs.getValue("h");
    if (h_str != null)
    {
      setHeight(getLong(h_str));
    }
    String prst_str = attrs.getValue("prst");
    if (prst_str != null)
    {
      setPreset(GeometryPreset.fromValue(prst_str));
    }
    String w_str = attrs.getValue("w");
    if (w_str != null)
    {
      setWidth(getLong(w_str));
    }
    super.startElement(uri, localName, qname, attrs);
  }

  public void setHeight(Long height) {
    this.height = height;
  }

  public void setWidth(Long width) {
    this.width = width;
  }

}
