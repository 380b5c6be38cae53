/*
 * Holds the five typed sub-records of a shape element. As the parser delivers each child,
 * handleChild matches group 1 against five element ids, casts the child to that slot's type and
 * stores it in a public field. Any other child, including group 1 with an unlisted id, goes to the
 * base class.
 */
package unnamed;

public class ShapeRecord4
        extends ElementBase {
    public ShapeRecord4(int groupId, int elementId) {
        super(groupId, elementId);
    }

    @Override
    public void attachChild(int groupId, int elementId, ChildElement3 child) {
        // Only group 1 is routed here. Each slot holds one reference, so a repeated child with the
        // same id replaces the earlier one. The cast assumes the element id fixes the child type;
        // a child of another type throws ClassCastException.
        if (groupId == 1) {
            switch (elementId) {
                default:
                    break;
                case 824:
                    this.setFrameSpec((ChildList) child);
                    return;
                case 1354:
                    this.setTextSpec((ValElement4) child);
                    return;
                case 1149:
                    this.setGeomSpec((DoubleValueElement2) child);
                    return;
                case 1223:
                    this.setFillSpec((ShapeElement) child);
                    return;
                case 1202:
                    this.setLineSpec((ShapeElement) child);
                    return;
            }
        }
        super.attachChild(groupId, elementId, child);
    }

    public void setFrameSpec(ChildList childList) {
        this.frameSpec = childList;
    }

    public void setTextSpec(ValElement4 valElement4) {
        this.textSpec = valElement4;
    }

    public void setGeomSpec(DoubleValueElement2 doubleValueElement2) {
        this.geomSpec = doubleValueElement2;
    }

    public void setLineSpec(ShapeElement shapeElement) {
        this.lineSpec = shapeElement;
    }

    public void setFillSpec(ShapeElement shapeElement) {
        this.fillSpec = shapeElement;
    }

    /**
     * Each field stays null until its child has been handled.
     */
    public ChildList frameSpec;
    public DoubleValueElement2 geomSpec;
    public ShapeElement lineSpec;
    public ShapeElement fillSpec;
    public ValElement4 textSpec;
}
