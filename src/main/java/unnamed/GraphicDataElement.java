package unnamed;

public class GraphicDataElement extends XmlElement3 {
    public GraphicDataElement(int i, int i2) {
        super(i, i2);
    }

    public MathValueElement dataChild;
    public MathFractionElement shapeChild;

    public void setShapeChild(MathFractionElement mathFractionElement) { shapeChild = mathFractionElement; }

    public void setDataChild(MathValueElement mathValueElement) { dataChild = mathValueElement; }

    @Override
    public void handleChild(int i, int i2, ChildElement3 childVar) {
        switch (i) {
            case 16: {
                switch (i2) {
                    case 577: {
                        setShapeChild((MathFractionElement) childVar);
                        return;
                    }
                    case 662: {
                        setDataChild((MathValueElement) childVar);
                        return;
                    }
                }
                break;
            }
        }
        super.handleChild(i, i2, childVar);
    }
}
