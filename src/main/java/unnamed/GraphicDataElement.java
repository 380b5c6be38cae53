package unnamed;

public class GraphicDataElement extends XmlElement3 {
    public GraphicDataElement(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    public MathValueElement dataChild;
    public MathFractionElement shapeChild;

    public void setShapeChild(MathFractionElement mathFractionElement) { shapeChild = mathFractionElement; }

    public void setDataChild(MathValueElement mathValueElement) { dataChild = mathValueElement; }

    @Override
    public void handleChild(int namespaceId, int nameId, ChildElement3 childVar) {
        switch (namespaceId) {
            case 16: {
                switch (nameId) {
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
        super.handleChild(namespaceId, nameId, childVar);
    }
}
