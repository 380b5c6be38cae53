/*
 * Keeps the RangeElement3 child (namespace 0, code 857) of a parsed element in range; any other
 * child goes to the base class.
 */
package unnamed;

public class RangePropertyElement
    extends ElementBase
{
    public RangePropertyElement(int namespace, int element)
    {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child)
    {
        if(namespace == 0)
            switch(element)
            {
            case 857: 
                // A repeated range child overwrites the earlier one.
                setRange((RangeElement3)child);
                return;
            }
        super.attachChild(namespace, element, child);
    }

    public void setRange(RangeElement3 rangeelement3)
    {
        range = rangeelement3;
    }

    public RangeElement3 range;
}
