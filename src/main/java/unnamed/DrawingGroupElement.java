/*
 * XML element that stores four known namespace 1 children in typed public fields and passes any
 * other child to XmlElement3.
 */
package unnamed;

public class DrawingGroupElement extends XmlElement3 {

    public DrawingGroupElement(int namespaceId, int elementId)
    {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 element)
    {
        // Ids 1846, 824, 1760 and 1714 map to symbol, extLst, spPr and size. A repeated child
        // replaces the earlier value, and a child of the wrong class throws ClassCastException.
        if (namespaceId == 1)
        {
            switch (elementId)
            {
                case 1846:
                    setSymbol(((ValueElement30) (element)));
                    return;

                case 824:
                    setExtLst(((ListElement) (element)));
                    return;

                case 1760:
                    setSpPr(((ShapePropertyElement) (element)));
                    return;

                case 1714:
                    setSize(((ValueElement10) (element)));
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, element);
    }

    public void setExtLst(ListElement extLst)
    {
        this.extLst = extLst;
    }

    public void setSize(ValueElement10 size)
    {
        this.size = size;
    }

    public void setSpPr(ShapePropertyElement spPr)
    {
        this.spPr = spPr;
    }

    public void setSymbol(ValueElement30 symbol)
    {
        this.symbol = symbol;
    }

    /**
     * Each field stays null until its child is attached.
     */
    public ListElement extLst;
    public ValueElement10 size;
	public ShapePropertyElement spPr;
    public ValueElement30 symbol;
}
