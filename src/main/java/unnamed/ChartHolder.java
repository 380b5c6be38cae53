/*
 * Holds two child elements, a layout and a reference, which the XML parser hands to this element
 * as it attaches children.
 */
package unnamed;

public class ChartHolder extends XmlElement3
{
    public LongValueElement2 reference;
    public ShapePropertyElement layout;

    public ChartHolder(int namespaceId, int elementId)
    {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 childelement)
    {
        // Only namespace 1 with element 1760 (the layout) or 1027 (the reference) is kept here.
        // Any other id in namespace 1 leaves the inner switch and falls into the default branch,
        // so the superclass gets it, along with every other namespace.
        switch(i)
        {
        case 1:
            switch(j)
            {
            case 1760: 
                setLayout((ShapePropertyElement)childelement);
                return;

            case 1027: 
                setReference((LongValueElement2)childelement);
                return;
            }

        default:
            super.attachChild(i, j, childelement);
            break;
        }
    }

    public void setLayout(ShapePropertyElement chartlayout)
    {
        layout = chartlayout;
    }

    public void setReference(LongValueElement2 longvalueelement)
    {
        reference = longvalueelement;
    }
}
