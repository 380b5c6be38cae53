package unnamed;

/**
 * Routes child elements to typed fields by tag; each field's trailing comment is the tag that
 * fills it.
 */
public class RecordRouter extends XmlElement3 {

    public SingleChildRecord primaryRecord; // 1225

    public ValueElement23 primaryValueElement23; // 1226

    public ListElement listElement; // 824

    public NumberFormatElement mapping; // 1301

    public FallbackElement34 timeline; // 1624

    public ValueElement40 archive; // 1930

    public ElementContainer5 outputPort; // 1937

    public ObjectDispatcher effectList; // 1976

    public ValueElement24 crossSpec; // 1099

    public BooleanValueElement2 nextBooleanElement; // 1277

    public ShapePropertyElement shapeProps; // 1760

    public ValueElement35 primaryValue; // 1931

    public BooleanValueElement2 primaryBooleanElement; // 276

    public ValueElement35 secondaryValue; // 1932

    public BooleanValueElement2 secondaryBooleanElement; // 666

    public LongValueElement2 header; // 292

    public ValueElement8 panel; // 293

    public LongValueElement2 footer; // 572

    public ValAttributeElement2 canvas; // 574

    public DoubleValueElement doubleValueElement; // 575

    public IntegerValueElement3 sizeNode; // 1100

    public SingleChildRecord majorGridlines; // 1183

    public ValueElement23 majorTickMark; // 1184

    public RecordRouter(int namespace, int tag) {
        super(namespace, tag);
    }

    public void setNextBooleanElement(BooleanValueElement2 element) {
        this.nextBooleanElement = element;
    }


    /**
     * Only namespace 1 is handled here; any other namespace, or an unlisted tag, goes to the
     * superclass.
     */
    @Override
    public void attachChild(int namespace, int tag, ChildElement3 element) {
        if (namespace == 1) {
            switch (tag) {
                // Each case casts to the field type, so an element of the wrong class for its tag
                // throws ClassCastException.
                case 276: {
                    setPrimaryBooleanElement ((BooleanValueElement2) element);
                    return;
                }
                case 292: {
                    setPrimaryLongElement ((LongValueElement2) element);
                    return;
                }
                case 293: {
                    setValueElement8 ((ValueElement8) element);
                    return;
                }
                case 572: {
                    setSecondaryLongElement ((LongValueElement2) element);
                    return;
                }
                case 574: {
                    setValAttributeElement ((ValAttributeElement2) element);
                    return;
                }
                case 575: {
                    setDoubleValueElement ((DoubleValueElement) element);
                    return;
                }
                case 666: {
                    setSecondaryBooleanElement ((BooleanValueElement2) element);
                    return;
                }
                case 824: {
                    setListElement ((ListElement) element);
                    return;
                }
                case 1099: {
                    setValueElement24 ((ValueElement24) element);
                    return;
                }
                case 1100: {
                    setIntegerValueElement ((IntegerValueElement3) element);
                    return;
                }
                // Tags 1183 and 1225 share a type but fill separate fields, as do 1184 and 1226.
                case 1183: {
                    setSecondaryRecord ((SingleChildRecord) element);
                    return;
                }
                case 1184: {
                    setSecondaryValueElement23 ((ValueElement23) element);
                    return;
                }
                case 1225: {
                    setPrimaryRecord ((SingleChildRecord) element);
                    return;
                }
                case 1226: {
                    setPrimaryValueElement23 ((ValueElement23) element);
                    return;
                }
                // A repeated tag overwrites the earlier element; only the last one is kept.
                case 1277: {
                    setNextBooleanElement ((BooleanValueElement2) element);
                    return;
                }
                case 1301: {
                    setNumberFormatElement ((NumberFormatElement) element);
                    return;
                }
                case 1624: {
                    setSubElement ((FallbackElement34) element);
                    return;
                }
                case 1760: {
                    setChartLayout ((ShapePropertyElement) element);
                    return;
                }
                case 1930: {
                    setValueElement40 ((ValueElement40) element);
                    return;
                }
                case 1931: {
                    setPrimaryValueElement35 ((ValueElement35) element);
                    return;
                }
                case 1932: {
                    setSecondaryValueElement35 ((ValueElement35) element);
                    return;
                }
                case 1937: {
                    setElementContainer ((ElementContainer5) element);
                    return;
                }
                case 1976: {
                    setObjectDispatcher ((ObjectDispatcher) element);
                    return;
                }
            }
        }
        super.attachChild(namespace, tag, element);
    }

    public void setListElement(ListElement element) {
        this.listElement = element;
    }

    public void setDoubleValueElement(DoubleValueElement element) {
        this.doubleValueElement = element;
    }

    public void setValueElement8(ValueElement8 element) {
        this.panel = element;
    }

    public void setValAttributeElement(ValAttributeElement2 element) {
        this.canvas = element;
    }

    public void setSecondaryValueElement23(ValueElement23 element) {
        this.majorTickMark = element;
    }

    public void setValueElement24(ValueElement24 element) {
        this.crossSpec = element;
    }

    public void setNumberFormatElement(NumberFormatElement element) {
        this.mapping = element;
    }

    public void setChartLayout(ShapePropertyElement layout) {
        this.shapeProps = layout;
    }

    public void setElementContainer(ElementContainer5 container) {
        this.outputPort = container;
    }

    public void setIntegerValueElement(IntegerValueElement3 element) {
        this.sizeNode = element;
    }

    public void setSubElement(FallbackElement34 element) {
        this.timeline = element;
    }

    public void setPrimaryValueElement35(ValueElement35 element) {
        this.primaryValue = element;
    }

    public void setValueElement40(ValueElement40 element) {
        this.archive = element;
    }

    public void setPrimaryValueElement23(ValueElement23 element) {
        this.primaryValueElement23 = element;
    }

    public void setPrimaryLongElement(LongValueElement2 element) {
        this.header = element;
    }

    public void setSecondaryValueElement35(ValueElement35 element) {
        this.secondaryValue = element;
    }

    public void setObjectDispatcher(ObjectDispatcher dispatcher) {
        this.effectList = dispatcher;
    }

    public void setSecondaryRecord(SingleChildRecord record) {
        this.majorGridlines = record;
    }

    public void setSecondaryLongElement(LongValueElement2 element) {
        this.footer = element;
    }

    public void setPrimaryBooleanElement(BooleanValueElement2 element) {
        this.primaryBooleanElement = element;
    }

    public void setPrimaryRecord(SingleChildRecord record) {
        this.primaryRecord = record;
    }

    public void setSecondaryBooleanElement(BooleanValueElement2 element) {
        this.secondaryBooleanElement = element;
    }
}
