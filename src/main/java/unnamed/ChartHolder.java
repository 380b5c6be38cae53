package unnamed;

/**
 * Parsed element holding a chart layout and a reference from namespace 1 children.
 */
public class ChartHolder extends XmlElement3
{
    public LongValueElement2 reference;
    public ChartLayout layout;

    public ChartHolder(int namespaceId, int elementId)
    {
        super(namespaceId, elementId);
    }

    @Override
    public void handleChild(int i, int j, ChildElement childelement)
    {
        switch(i)
        {
        case 1:
            // Unmatched ids in namespace 1 fall through into default and go to the superclass.
            switch(j)
            {
            case 1760: 
                setLayout((ChartLayout)childelement);
                return;

            case 1027: 
                setReference((LongValueElement2)childelement);
                return;
            }

        default:
            super.handleChild(i, j, childelement);
            break;
        }
    }

    public void setLayout(ChartLayout chartlayout)
    {
        layout = chartlayout;
    }

    public void setReference(LongValueElement2 longvalueelement)
    {
        reference = longvalueelement;
    }
}
