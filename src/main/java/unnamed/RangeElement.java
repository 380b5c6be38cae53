package unnamed;

public class RangeElement extends ElementBase {
    public ContainerElement lowerBound;
    public ContainerElement upperBound;
    public StyleElement borderStyle;

    public RangeElement(int namespace, int tagId) {
        super(namespace, tagId);
    }

    @Override
    public void attachChild(int namespace, int tagId, ChildElement3 element) {

        // Only tags 448, 449 and 450 in namespace 35 go into fields, and the cast assumes the
        // child has the matching type; a repeated tag replaces the earlier child, and all others
        // go to the base class.
        if (namespace == 35) {
            switch (tagId) {
                case 448:
                    setLowerBound((ContainerElement) element);
                    return;
                case 449:
                    setUpperBound((ContainerElement) element);
                    return;
                case 450:
                    setBorderStyle((StyleElement) element);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(namespace, tagId, element);
    }

    public void setBorderStyle(StyleElement borderStyle) {
        this.borderStyle = borderStyle;
    }

    public void setLowerBound(ContainerElement lowerBound) {
        this.lowerBound = lowerBound;
    }

    public void setUpperBound(ContainerElement upperBound) {
        this.upperBound = upperBound;
    }
}
