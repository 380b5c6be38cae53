package unnamed;

/**
 * Holds up to three typed children: a left axis, a right axis and a primary chart. Each is kept in
 * its own field, and a repeat of the same child replaces the earlier one.
 */
public class GroupedStyleElement extends ElementBase
{
    public AxisElement leftAxis;
    public AxisElement rightAxis;
    public ChartElement primaryChart;

    public GroupedStyleElement(int namespace, int localName)
    {
        super(namespace, localName);
    }

    /**
     * The casts rely on createChild building these same three names as AxisElement or
     * ChartElement. Change both methods together.
     */
    public void attachChild(int namespace, int localName, ChildElement3 child)
    {
        if (namespace == 35)
        {
            switch (localName)
            {
                case 663:
                    setLeftAxis((AxisElement) child);
                    return;
                case 1043:
                    setRightAxis((AxisElement) child);
                    return;
                case 1510:
                    setPrimaryChart((ChartElement) child);
                    return;
            }
        }
        // Other names go to the base class.
        super.attachChild(namespace, localName, child);
    }

    public ParseNode createChild(int namespace, int localName)
    {
        if (namespace == 35)
        {
            switch (localName)
            {
                case 663:
                    return new AxisElement(namespace, localName);
                case 1043:
                    return new AxisElement(namespace, localName);
                case 1510:
                    return new ChartElement(namespace, localName);
            }
        }
        return super.createChild(namespace, localName);
    }

    public void setLeftAxis(AxisElement leftAxis)
    {
        this.leftAxis = leftAxis;
    }

    public void setRightAxis(AxisElement rightAxis)
    {
        this.rightAxis = rightAxis;
    }

    public void setPrimaryChart(ChartElement primaryChart)
    {
        this.primaryChart = primaryChart;
    }
}
