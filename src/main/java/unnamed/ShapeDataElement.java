/*
 * Element handler that creates a ParagraphProperties child for one namespace and tag pair and
 * keeps it as shapeData. All other pairs are left to the base class.
 */
package unnamed;

public class ShapeDataElement extends ElementBase {
  public ParagraphProperties shapeData;

  public ShapeDataElement(int ns, int tag) {
    super(ns, tag);
  }

  @Override
  public ChildElement3 createChild(int ns, int tag) {
    switch (ns) {
    case 35:
      switch (tag) {
      case 1371:
        return new ParagraphProperties(ns, tag);
      }
    }
    return super.createChild(ns, tag);
  }

  @Override
  public void attachChild(int ns, int tag, ChildElement3 elem) {
    switch (ns) {
    case 35:
      switch (tag) {
      case 1371:
        setShapeData((ParagraphProperties)elem);
        return;
      }
    }
    super.attachChild(ns, tag, elem);
  }

  public void setShapeData(ParagraphProperties shapeData) {
    this.shapeData = shapeData;
  }
}
