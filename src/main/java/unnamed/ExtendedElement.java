/*
 * Element that keeps four typed child references. attachChild matches a child's two identifying
 * numbers and stores the child in the matching field; every other child goes to the base class.
 */
package unnamed;

public class ExtendedElement extends ElementBase {
    public FallbackElement83 patternRef;
    public XmlElement3 firstRef;
    public XmlElement3 secondRef;
    public XmlElement3 thirdRef;

    public ExtendedElement(int start, int end) {
        super(start, end);
    }

    @Override
    public void attachChild(int start, int end, ChildElement3 prop) {
        // A child is stored here only when the first number is 16 and the second is one of the
        // four below. The cast throws ClassCastException when prop does not have the field's type.
        switch(start) {
            case 16:
                switch (end) {
                    case 766:
                        setFirstRef((XmlElement3) prop);
                        return;
                    case 1258:
                        setPatternRef((FallbackElement83) prop);
                        return;
                    case 1820:
                        setSecondRef((XmlElement3) prop);
                        return;
                    case 1829:
                        setThirdRef((XmlElement3) prop);
                        return;
                    // An unmatched second number has no return or break here, so control falls
                    // into the outer default and the child goes to the base class.
                    default:
                }
            default:
                super.attachChild(start, end, prop);
        }
    }

    public void setPatternRef(FallbackElement83 patternRef) {
        this.patternRef = patternRef;
    }

    public void setFirstRef(XmlElement3 firstRef) {
        this.firstRef = firstRef;
    }

    public void setSecondRef(XmlElement3 secondRef) {
        this.secondRef = secondRef;
    }

    public void setThirdRef(XmlElement3 thirdRef) {
        this.thirdRef = thirdRef;
    }
}
