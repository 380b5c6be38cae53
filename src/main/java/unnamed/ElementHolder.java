/*
 * Routes finished child handlers into typed fields through two entry points. attachChild catches
 * only namespace 0, id 1484, into element. handleChild catches nineteen ids when its first
 * argument is 1 and stores each in the field whose trailing number matches. Everything unmatched
 * goes to the same-named method of ChildListElement. Fields are null until their child arrives,
 * and a repeated id overwrites the earlier handler.
 */
package unnamed;

/**
 * Holds the typed children of one parsed element. Each field's trailing number is the child id
 * that fills it. OpcodeFactory builds it for extLst, which other parents take as the
 * ChildListElement it extends.
 */
public class ElementHolder
extends ChildListElement {
    
    /**
     * The one field fed by attachChild; the numbered fields below are fed by handleChild.
     */
    public Gradient element;
    
    public ElementHolder(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }
    
    /**
     * The cast assumes the handler for 1484 is a Gradient. Any other namespace-0 id, or any other
     * namespace, goes on to ChildListElement.attachChild.
     */
    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 handler) {
        if (namespaceId == 0) {
            switch (nameId) {
                case 1484: {
                    setElement((Gradient)handler);
                    return;
                }
            }
        }
        super.attachChild(namespaceId, nameId, handler);
    }
    
    public void setElement(Gradient element) {
        this.element = element;
    }

    /**
     * Some pairs share a type and differ only by id: childRecord and childRecordB
     * (SingleChildRecord), valueLayer and valueLayerB (ValueElement23), valueA and valueB
     * (ValueElement35), longValueA and longValueB (LongValueElement2).
     */
    public SingleChildRecord childRecord; // 1225
    public ValueElement23 valueLayer; // 1226
    public ListElement listElement; // 824
    public NumberFormatElement numberFormat; // 1301
    public NestedElement nestedElement; // 1624
    public ValueElement40 valueFormat; // 1930
    public ElementContainer5 container; // 1937
    public ObjectDispatcher dispatcher; // 1976
    public ShapePropertyElement layout; // 1760
    public ValueElement35 valueA; // 1931
    public ValueElement35 valueB; // 1932
    public BooleanValueElement2 booleanValue; // 666
    public LongValueElement2 longValueA; // 292
    public ValueElement8 valueC; // 293
    public LongValueElement2 longValueB; // 572
    public ValAttributeElement2 attribute; // 574
    public DoubleValueElement doubleValue; // 575
    public SingleChildRecord childRecordB; // 1183
    public ValueElement23 valueLayerB; // 1184


    /**
     * Dispatches like attachChild but keys on i == 1 rather than namespace 0. So attachChild does
     * not match an id such as 1225, and handleChild does not match 1484.
     */
    @Override
    public void handleChild(int i, int j, ChildElement3 xmlelement3)
    {
        // The labelled block only lets the default case break out to super.handleChild below;
        // every listed id returns before that.
        label0:
        {
            if(i == 1)
            {
                switch(j)
                {
                    default:
                        break label0;

                    // 1225 and 1183 both cast to SingleChildRecord, so swapping the ids would swap
                    // childRecord and childRecordB without any error.
                    case 1225:
                        setChildRecord((SingleChildRecord)xmlelement3);
                        return;

                    case 1226:
                        setValueLayer((ValueElement23)xmlelement3);
                        return;

                    case 824:
                        setListElement((ListElement)xmlelement3);
                        return;

                    case 1301:
                        setNumberFormat((NumberFormatElement)xmlelement3);
                        return;

                    case 1624:
                        setNestedElement((NestedElement)xmlelement3);
                        return;

                    case 1930:
                        setValueFormat((ValueElement40)xmlelement3);
                        return;

                    case 1937:
                        setContainer((ElementContainer5)xmlelement3);
                        return;

                    case 1976:
                        setDispatcher((ObjectDispatcher)xmlelement3);
                        return;

                    case 1760:
                        setLayout((ShapePropertyElement)xmlelement3);
                        return;

                    // 1931 and 1932 are both ValueElement35 and are kept apart only by id.
                    case 1931:
                        setValueA((ValueElement35)xmlelement3);
                        return;

                    case 1932:
                        setValueB((ValueElement35)xmlelement3);
                        return;

                    case 666:
                        setBooleanValue((BooleanValueElement2)xmlelement3);
                        return;

                    // 292 and 572 are both LongValueElement2, while 293 between them is a
                    // ValueElement8.
                    case 292:
                        setLongValueA((LongValueElement2)xmlelement3);
                        return;

                    case 293:
                        setValueC((ValueElement8)xmlelement3);
                        return;

                    case 572:
                        setLongValueB((LongValueElement2)xmlelement3);
                        return;

                    case 574:
                        setAttribute((ValAttributeElement2)xmlelement3);
                        return;

                    case 575:
                        setDoubleValue((DoubleValueElement)xmlelement3);
                        return;

                    case 1183:
                        setChildRecordB((SingleChildRecord)xmlelement3);
                        return;

                    case 1184:
                        setValueLayerB((ValueElement23)xmlelement3);
                        return;
                }
            }
        }
        // Runs for any i other than 1 and for ids without a case, leaving those children to
        // ChildListElement.
        super.handleChild(i, j, xmlelement3);
    }

    /**
     * Each setter below only assigns. handleChild calls them, and a direct call replaces whatever
     * parsing stored.
     */
    public void setListElement(ListElement element)
    {
        listElement = element;
    }

    public void setDoubleValue(DoubleValueElement element)
    {
        doubleValue = element;
    }

    public void setValueC(ValueElement8 element)
    {
        valueC = element;
    }

    public void setAttribute(ValAttributeElement2 element)
    {
        attribute = element;
    }

    public void setValueLayerB(ValueElement23 element)
    {
        valueLayerB = element;
    }

    public void setNumberFormat(NumberFormatElement element)
    {
        numberFormat = element;
    }

    public void setLayout(ShapePropertyElement element)
    {
        layout = element;
    }

    public void setContainer(ElementContainer5 element)
    {
        container = element;
    }

    public void setNestedElement(NestedElement element)
    {
        nestedElement = element;
    }

    public void setValueA(ValueElement35 element)
    {
        valueA = element;
    }

    public void setValueFormat(ValueElement40 element)
    {
        valueFormat = element;
    }

    public void setValueLayer(ValueElement23 element)
    {
        valueLayer = element;
    }

    public void setLongValueA(LongValueElement2 element)
    {
        longValueA = element;
    }

    public void setValueB(ValueElement35 element)
    {
        valueB = element;
    }

    public void setDispatcher(ObjectDispatcher element)
    {
        dispatcher = element;
    }

    public void setChildRecordB(SingleChildRecord element)
    {
        childRecordB = element;
    }

    public void setLongValueB(LongValueElement2 element)
    {
        longValueB = element;
    }

    public void setChildRecord(SingleChildRecord element)
    {
        childRecord = element;
    }

    public void setBooleanValue(BooleanValueElement2 element)
    {
        booleanValue = element;
    }
}
