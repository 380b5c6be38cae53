/*
 * Stores two children of namespace 0: element 337 as a BackgroundElement in xzdValue and element
 * 338 as a RevisionElement3 in shdValue. Any other child goes to ElementBase. startElement is not
 * overridden, so ElementBase handles all attributes.
 */
package unnamed;

public class ChartRefHandler extends ElementBase
{
    public BackgroundElement xzdValue;

    public RevisionElement3 shdValue;

    public ChartRefHandler(final int namespaceId, final int elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * A repeated 337 or 338 child replaces the earlier one. A child of the wrong type for its id
     * throws ClassCastException.
     */
    @Override // unnamed.ElementBase
    public void attachChild(final int childNamespaceId, final int childElementId, final ChildElement3 childObject)
    {
        switch (childNamespaceId)
        {
            case 0:
            {
                switch (childElementId)
                {
                    case 337:
                    {
                        setXzdValue((BackgroundElement) childObject);
                        return;
                    }
                    case 338:
                    {
                        setShdValue((RevisionElement3) childObject);
                        return;
                    }
                }
            }
        }

        super.attachChild(childNamespaceId, childElementId, childObject);
    }

    public void setShdValue(final RevisionElement3 shdValue)
    {
        this.shdValue = shdValue;
    }

    public void setXzdValue(final BackgroundElement xzdValue)
    {
        this.xzdValue = xzdValue;
    }
}
