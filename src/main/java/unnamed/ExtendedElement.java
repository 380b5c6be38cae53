package unnamed;

public class ExtendedElement extends ElementBase {
    public PatternReference patternRef;
    public Shading firstRef;
    public Shading secondRef;
    public Shading thirdRef;

    public ExtendedElement(int start, int end) {
        super(start, end);
    }

    @Override
    public void setProperty(int start, int end, ChildElement3 prop) {
        // Only start 16 with one of these four end codes is stored here. Any other end falls
        // through to the base handling. A value of the wrong type throws ClassCastException.
        switch(start) {
            case 16:
                switch (end) {
                    case 766:
                        setFirstRef((Shading) prop);
                        return;
                    case 1258:
                        setPatternRef((PatternReference) prop);
                        return;
                    case 1820:
                        setSecondRef((Shading) prop);
                        return;
                    case 1829:
                        setThirdRef((Shading) prop);
                        return;
                    default:
                }
            default:
                super.setProperty(start, end, prop);
        }
    }

    public void setPatternRef(PatternReference patternRef) {
        this.patternRef = patternRef;
    }

    public void setFirstRef(Shading firstRef) {
        this.firstRef = firstRef;
    }

    public void setSecondRef(Shading secondRef) {
        this.secondRef = secondRef;
    }

    public void setThirdRef(Shading thirdRef) {
        this.thirdRef = thirdRef;
    }
}
