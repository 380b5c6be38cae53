/*
 * Receives the finished children of one element and stores each in a typed field chosen by element
 * id, for namespace 1 only. startElement is not overridden, so ElementBase handles all attributes.
 * Pairs that do not match are passed to super.addChild, and a repeated child overwrites the stored
 * one.
 */
package unnamed;

public class SeriesHandler extends ElementBase
{
    public ChildList bbbValue;

    public FooterInfo gveValue;

    public LongValueElement2 qkcValue;

    public BodyProperties rhdValue;

    public DrawingGroupElement ktfValue;

    public ConnectionRef ixfValue;

    public SeriesHandler(final int namespaceId, final int elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * The object for each id must already have the cast type, or ClassCastException is thrown. A
     * stored child returns early, so super.addChild only sees pairs not listed here, such as
     * namespace 1 with id 616.
     */
    @Override
    public void attachChild(final int childNamespaceId, final int childElementId, final ChildElement3 childObject)
    {
        switch (childNamespaceId)
        {
            case 1:
            {
                switch (childElementId)
                {
                    case 615:
                    {
                        setIxfValue((ConnectionRef) childObject);
                        return;
                    }
                    case 824:
                    {
                        setBbbValue((ChildList) childObject);
                        return;
                    }
                    case 1027:
                    {
                        setQkcValue((LongValueElement2) childObject);
                        return;
                    }
                    case 1197:
                    {
                        setKtfValue((DrawingGroupElement) childObject);
                        return;
                    }
                    case 1760:
                    {
                        setRhdValue((BodyProperties) childObject);
                        return;
                    }
                    case 1976:
                    {
                        setGveValue((FooterInfo) childObject);
                        return;
                    }
                }
            }
        }

        super.attachChild(childNamespaceId, childElementId, childObject);
    }

    public void setBbbValue(final ChildList bbbValue)
    {
        this.bbbValue = bbbValue;
    }

    public void setIxfValue(final ConnectionRef ixfValue)
    {
        this.ixfValue = ixfValue;
    }

    public void setKtfValue(final DrawingGroupElement ktfValue)
    {
        this.ktfValue = ktfValue;
    }

    public void setRhdValue(final BodyProperties rhdValue)
    {
        this.rhdValue = rhdValue;
    }

    public void setGveValue(final FooterInfo gveValue)
    {
        this.gveValue = gveValue;
    }

    public void setQkcValue(final LongValueElement2 qkcValue)
    {
        this.qkcValue = qkcValue;
    }
}
