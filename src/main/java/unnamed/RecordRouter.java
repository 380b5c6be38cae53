package unnamed;

/**
 * Routes child elements to typed fields by tag; each field's trailing comment is the tag that
 * fills it.
 */
public class RecordRouter extends XmlElement3 {

    public SingleChildRecord primaryRecord; // 1225

    public ValueElement23 primaryValueElement23; // 1226

    public ListElement listElement; // 824

    public NumberFormatElement numberFormatElement; // 1301

    public FallbackElement34 subElement; // 1624

    public ValueElement40 valueElement40; // 1930

    public ElementContainer5 elementContainer; // 1937

    public ObjectDispatcher objectDispatcher; // 1976

    public ValueElement24 valueElement24; // 1099

    public BooleanValueElement2 nextBooleanElement; // 1277

    public ShapePropertyElement chartLayout; // 1760

    public ValueElement35 primaryValueElement35; // 1931

    public BooleanValueElement2 primaryBooleanElement; // 276

    public ValueElement35 secondaryValueElement35; // 1932

    public BooleanValueElement2 secondaryBooleanElement; // 666

    public LongValueElement2 primaryLongElement; // 292

    public ValueElement8 valueElement8; // 293

    public LongValueElement2 secondaryLongElement; // 572

    public ValAttributeElement2 valAttributeElement; // 574

    public DoubleValueElement doubleValueElement; // 575

    public IntegerValueElement3 integerValueElement; // 1100

    public SingleChildRecord secondaryRecord; // 1183

    public ValueElement23 secondaryValueElement23; // 1184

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
        this.valueElement8 = element;
    }

    public void setValAttributeElement(ValAttributeElement2 element) {
        this.valAttributeElement = element;
    }

    public void setSecondaryValueElement23(ValueElement23 element) {
        this.secondaryValueElement23 = element;
    }

    public void setValueElement24(ValueElement24 element) {
        this.valueElement24 = element;
    }

    public void setNumberFormatElement(NumberFormatElement element) {
        this.numberFormatElement = element;
    }

    public void setChartLayout(ShapePropertyElement layout) {
        this.chartLayout = layout;
    }

    public void setElementContainer(ElementContainer5 container) {
        this.elementContainer = container;
    }

    public void setIntegerValueElement(IntegerValueElement3 element) {
        this.integerValueElement = element;
    }

    public void setSubElement(FallbackElement34 element) {
        this.subElement = element;
    }

    public void setPrimaryValueElement35(ValueElement35 element) {
        this.primaryValueElement35 = element;
    }

    public void setValueElement40(ValueElement40 element) {
        this.valueElement40 = element;
    }

    public void setPrimaryValueElement23(ValueElement23 element) {
        this.primaryValueElement23 = element;
    }

    public void setPrimaryLongElement(LongValueElement2 element) {
        this.primaryLongElement = element;
    }

    public void setSecondaryValueElement35(ValueElement35 element) {
        this.secondaryValueElement35 = element;
    }

    public void setObjectDispatcher(ObjectDispatcher dispatcher) {
        this.objectDispatcher = dispatcher;
    }

    public void setSecondaryRecord(SingleChildRecord record) {
        this.secondaryRecord = record;
    }

    public void setSecondaryLongElement(LongValueElement2 element) {
        this.secondaryLongElement = element;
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
