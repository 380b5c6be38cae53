/*
 * Builds a shape element from parsed XML. Under prefix 24, five type codes each store one child in
 * its own field, and other children go to XmlElement3.parseChild. startElement reads the optional
 * spid attribute into shapeId before handing the tag to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeElement14 extends XmlElement3 {
  public OutlineData anchor;
  public String shapeId;
  public ShapeIdElement2 textFrame;
  public LevelElement style;
  public ContainerElement21 shapeProperties;
  public ReferenceElement7 hyperlink;

  public ShapeElement14(int type, int ver) {
    super(type, ver);
  }

  @Override
  public void parseChild(int empPrefix, int type, ChildElement3 child) {
    // A repeated code overwrites the earlier child. A child of the wrong class makes the cast
    // throw ClassCastException.
    if (empPrefix == 24) {
      switch (type) {
        case 931:
          setShapeProperties((ContainerElement21) child);
          return;
        case 324:
          setAnchor((OutlineData) child);
          return;
        case 1824:
          setTextFrame((ShapeIdElement2) child);
          return;
        case 1341:
          setStyle((LevelElement) child);
          return;
        case 1973:
          setHyperlink((ReferenceElement7) child);
          return;
      }
    }

    super.parseChild(empPrefix, type, child);
  }

  public void setHyperlink(ReferenceElement7 parsedChild) {
    this.hyperlink = parsedChild;
  }

  public void setStyle(LevelElement parsedChild) {
    this.style = parsedChild;
  }

  public void setShapeProperties(ContainerElement21 parsedChild) {
    this.shapeProperties = parsedChild;
  }

  public void setShapeId(String id) {
    shapeId = id;
  }

  public void setTextFrame(ShapeIdElement2 parsedChild) {
    this.textFrame = parsedChild;
  }

  public void setAnchor(OutlineData parsedChild) {
    this.anchor = parsedChild;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes) {
    // getValue returns null when spid is absent, which leaves any earlier shapeId unchanged.
    String attribValue = attributes.getValue("spid");
    if (attribValue != null) {
      setShapeId(attribValue);
    }
    super.startElement(uri, localName, qName, attributes);
  }
}
