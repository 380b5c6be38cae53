package unnamed;

/**
 * Holds up to three typed children: a left axis, a right axis and a primary chart. Each is kept in
 * its own field, and a repeat of the same child replaces the earlier one.
 */
public class GroupedStyleElement extends ElementBase
{
    public ContainerElement19 leftAxis;
    public ContainerElement19 rightAxis;
    public ChartElement primaryChart;

    public GroupedStyleElement(int namespace, int localName)
    {
        super(namespace, localName);
    }

    /**
     * The casts rely on createChild building these same three names as ContainerElement19 or
     * ChartElement. Change both methods together.
     */
    public void attachChild(int namespace, int localName, ChildElement3 child)
    {
        if (namespace == 35)
        {
            switch (localName)
            {
                case 663:
                    setLeftAxis((ContainerElement19) child);
                    return;
                case 1043:
                    setRightAxis((ContainerElement19) child);
                    return;
                case 1510:
                    setPrimaryChart((ChartElement) child);
                    return;
            }
        }
        // Other names go to the base class.
        super.attachChild(namespace, localName, child);
    }

    public ChildElement3 createChild(int namespace, int localName)
    {
        if (namespace == 35)
        {
            switch (localName)
            {
                case 663:
                    return new ContainerElement19(namespace, localName);
                case 1043:
                    return new ContainerElement19(namespace, localName);
                case 1510:
                    return new ChartElement(namespace, localName);
            }
        }
        return super.createChild(namespace, localName);
    }

    public void setLeftAxis(ContainerElement19 leftAxis)
    {
        this.leftAxis = leftAxis;
    }

    public void setRightAxis(ContainerElement19 rightAxis)
    {
        this.rightAxis = rightAxis;
    }

    public void setPrimaryChart(ChartElement primaryChart)
    {
        this.primaryChart = primaryChart;
    }
}
