/*
 * Keeps two namespace-0 children of a parsed element: GraphicFrameLocks by code 933 and
 * ConstructedValue by code 824. Any other child goes to the base class.
 */
package unnamed;

public class DualPropertyElement
    extends ElementBase
{
    public DualPropertyElement(int namespace, int element)
    {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child)
    {
        if(namespace == 0)
            switch(element)
            {
            // Each match returns early, so the base class never sees that child. A repeat replaces
            // the stored child, and a child of another type throws ClassCastException.
            case 933: 
                setGraphicFrameLocks((GraphicFrameLocks)child);
                return;

            case 824: 
                setConstructedValue((ConstructedValue)child);
                return;
            }
        super.attachChild(namespace, element, child);
    }

    public void setGraphicFrameLocks(GraphicFrameLocks graphicframelocks)
    {
        graphicFrameLocks = graphicframelocks;
    }

    public void setConstructedValue(ConstructedValue constructedvalue)
    {
        constructedValue = constructedvalue;
    }

    public GraphicFrameLocks graphicFrameLocks;
    public ConstructedValue constructedValue;
}
