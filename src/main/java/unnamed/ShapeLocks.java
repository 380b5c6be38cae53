package unnamed;

import org.xml.sax.Attributes;

public class ShapeLocks extends ElementBase {
  /**
   * noAdjustHandles (adjust Handles Disallowed) This attribute specifies
   * whether adjustment handles have been displayed for this shape. An adjustment handle is the yellow diamond which
   * provides additional shape adjustment/deformation.
   */
  public Boolean noAdjustHandles;
  /**
   * noChangeArrowheads (Change Arrowheads Disallowed) This attribute specifies whether a shape can have
   * its arrowheads changed.
   */
  public Boolean noChangeArrowheads;
  /**
   * This attribute specifies whether the accompanying shape is locked in such a way that it cannot be changed while the
   * overall aspect ratio of this shape remains locked (Aspect Ratio Changing Disallowed).
   */
  public Boolean noChangeAspect;
  /**
   * noChangeShapeType (Change Shape Type Disallowed) This attribute specifies whether this shape can have
   * its shape type changed.
   */
  public Boolean noChangeShapeType;
  public Boolean noCrop;
  /**
   * noEditPoints (Edit Points Disallowed) This attribute specifies whether this shape is locked from vertex editing.
   */
  public Boolean noEditPoints;
  public Boolean noUnnamed;
  /**
   * noMove (Move Disallowed) This attribute specifies whether this shape is allowed to be moved.
   */
  public Boolean noMove;
  /**
   * noResize (Dimension Changing Disallowed) This attribute specifies whether this shape is allowed to be resized.
   */
  public Boolean noResize;
  /**
   * noRot (Rotation Disallowed) This attribute specifies whether this shape can be rotated. This includes shearing, rotation
   * as well as any flipping about an axis.
   */
  public Boolean noRot;
  /**
   * noSelect (Selection Disallowed) This attribute specifies whether this shape can be selected
   * or not.
   */
  public Boolean noSelect;
  public ElementHolder shapeProps;

  public ShapeLocks(int namespace, int name) {
    super(namespace, name);
  }

  public void setNoCrop(Boolean noCrop) {
    this.noCrop = noCrop;
  }

  @Override
  public void attachChild(int namespace, int name, ChildElement3 value) {
    if (namespace == 0) {
      switch (name) {
      case 824:
        setShapeProps((ElementHolder) value);
        return;
      }
    }
    super.attachChild(namespace, name, value);
  }

  public void setShapeProps(ElementHolder shapeProps) {
    this.shapeProps = shapeProps;
  }

  public void setNoAdjustHandles(Boolean noAdjustHandles) {
    this.noAdjustHandles = noAdjustHandles;
  }

  public void setNoChangeArrowheads(Boolean noChangeArrowheads) {
    this.noChangeArrowheads = noChangeArrowheads;
  }

  public void setNoChangeAspect(Boolean noChangeAspect) {
    this.noChangeAspect = noChangeAspect;
  }

  public void setNoChangeShapeType(Boolean noChangeShapeType) {
    this.noChangeShapeType = noChangeShapeType;
  }

  public void setNoEditPoints(Boolean noEditPoints) {
    this.noEditPoints = noEditPoints;
  }

  public void setNoUnnamed(Boolean noUnnamed) {
    this.noUnnamed = noUnnamed;
  }

  public void setNoMove(Boolean noMove) {
    this.noMove = noMove;
  }

  public void setNoResize(Boolean noResize) {
    this.noResize = noResize;
  }

  public void setNoRot(Boolean noRot) {
    this.noRot = noRot;
  }

  public void setNoSelect(Boolean noSelect) {
    this.noSelect = noSelect;
  }

  public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) {
    String noAdjustHandles = attrs.getValue("noAdjustHandles");
    if (noAdjustHandles != null) {
      setNoAdjustHandles(BooleanParser.valueOf(noAdjustHandles));
    }

    String noChangeArrowheads = attrs.getValue("noChangeArrowheads");
    if (noChangeArrowheads != null) {
      setNoChangeArrowheads(BooleanParser.valueOf(noChangeArrowheads));
    }

    String noChangeAspect = attrs.getValue("noChangeAspect");
    if (noChangeAspect != null) {
      setNoChangeAspect(BooleanParser.valueOf(noChangeAspect));
    }

    String noChangeShapeType = attrs.getValue("noChangeShapeType");
    if (noChangeShapeType != null) {
      setNoChangeShapeType(BooleanParser.valueOf(noChangeShapeType));
    }

    String noCrop = attrs.getValue("noCrop");
    if (noCrop != null) {
      setNoCrop(BooleanParser.valueOf(noCrop));
    }

    String noEditPoints = attrs.getValue("noEditPoints");
    if (noEditPoints != null) {
      setNoEditPoints(BooleanParser.valueOf(noEditPoints));
    }

    String noUnnamed = attrs.getValue("");
    if (noUnnamed != null) {
      setNoUnnamed(BooleanParser.valueOf(noUnnamed));
    }

    String noMove = attrs.getValue("noMove");
    if (noMove != null) {
      setNoMove(BooleanParser.valueOf(noMove));
    }

    String noResize = attrs.getValue("noResize");
    if (noResize != null) {
      setNoResize(BooleanParser.valueOf(noResize));
    }

    String noRot = attrs.getValue("noRot");
    if (noRot != null) {
      setNoRot(BooleanParser.valueOf(noRot));
    }

    String noSelect = attrs.getValue("noSelect");
    if (noSelect != null) {
      setNoSelect(BooleanParser.valueOf(noSelect));
    }

    super.startElement(namespaceURI, localName, qName, attrs);
  }

}
