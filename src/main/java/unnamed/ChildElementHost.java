package unnamed;

public class ChildElementHost extends XmlElement3 {

    public ChildElementHost(int parentCode, int ordinal) {
        super(parentCode, ordinal);
    }

    public ValueElement33 valueElement;

    public PairHandler firstPair;

    public BooleanValueElement2 booleanValue;

    public PairHandler secondPair;

    public DoubleValueElement doubleValue;

    public ListElement listElement;

    public ShapePropertyElement chartLayout;

    public ValueAttributeElement valueAttribute;

    public FallbackElement30 fill;

    @Override
    public void attachChild(int namespace, int ordinal, ChildElement3 obj) {
        // Only namespace 1 children are stored here; all others are passed to the superclass.
        switch (namespace) {
        case 1:
            switch (ordinal) {
            // Ordinals 1229 and 1445 are both PairHandler children and go to the first and second
            // pair fields respectively.
            case 814:
                setFill((FallbackElement30)obj);
                break;
            case 812:
                setValueAttribute((ValueAttributeElement)obj);
                break;
            case 824:
                setListElement((ListElement)obj);
                break;
            case 1760:
                setChartLayout((ShapePropertyElement)obj);
                break;
            case 815:
                setValueElement((ValueElement33)obj);
                break;
            case 1229:
                setFirstPair((PairHandler)obj);
                break;
            case 1270:
                setBooleanValue((BooleanValueElement2)obj);
                break;
            case 1445:
                setSecondPair((PairHandler)obj);
                break;
            case 2020:
                setDoubleValue((DoubleValueElement)obj);
                break;
            // Unrecognised ordinals are passed to the superclass so they are still processed.
            default:
                super.attachChild(namespace, ordinal, obj);
                break;
            }
            break;
        default:
            super.attachChild(namespace, ordinal, obj);
            break;
        }
    }

    public void setListElement(ListElement child) {
    	listElement = child;
    }

    public void setChartLayout(ShapePropertyElement child) {
    	chartLayout = child;
    }

    public void setValueAttribute(ValueAttributeElement child) {
    	valueAttribute = child;
    }

    public void setFill(FallbackElement30 child) {
    	fill = child;
    }

    public void setValueElement(ValueElement33 child) {
    	valueElement = child;
    }

    @Override
    public ChildElement3 createChild(int namespace, int ordinal) {
        switch (namespace) {
        case 1:
            switch (ordinal) {
            case 2020:
                return new DoubleValueElement(namespace, ordinal);
            }
            break;
        }
        return super.createChild(namespace, ordinal);
    }

    /**
     * Setzt den ersten PairHandler
     */
    public void setFirstPair(PairHandler child) {
        firstPair = child;
    }

    /**
     * Setzt den zweiten PairHandler
     */
    public void setSecondPair(PairHandler child) {
    	secondPair = child;
    }

    public void setDoubleValue(DoubleValueElement child) {
    	doubleValue = child;
    }

    public void setBooleanValue(BooleanValueElement2 child) {
    	booleanValue = child;
    }
}
