/*
 * Models a chart XML element that keeps four child elements in typed fields. Children arrive
 * through attachChild, which sends four element ids in namespace 0 to their setters and passes any
 * other child to the base class.
 */
package unnamed;

public class ChartElement3
        extends XmlElement3 {
    public OffsetElement secondaryAxis;
    public ChildListElement chartRef;
    public OffsetElement primaryAxis;
    public RootContentElement rootContent;

    public ChartElement3(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        // Only namespace 0 is matched here. For example, id 1999 becomes secondaryAxis and id 1285
        // becomes primaryAxis, and both are cast to OffsetElement. A child whose type does not
        // match its id fails with ClassCastException at the cast.
        if (namespaceId == 0) {
            switch (elementId) {
                case 241: {
                    this.setRootContent((RootContentElement) child);
                    return;
                }
                case 1999: {
                    this.setSecondaryAxis((OffsetElement) child);
                    return;
                }
                case 1285: {
                    this.setPrimaryAxis((OffsetElement) child);
                    return;
                }
                case 824: {
                    this.setChartRef((ChildListElement) child);
                    return;
                }
            }
        }
        // Reached for other namespaces and for unmatched ids, so the base class still handles
        // every child this class does not keep.
        super.attachChild(namespaceId, elementId, child);
    }

    public void setChartRef(ChildListElement chartSpaceType) {
        this.chartRef = chartSpaceType;
    }

    public void setPrimaryAxis(OffsetElement axesType) {
        this.primaryAxis = axesType;
    }

    public void setRootContent(RootContentElement chartAreaType) {
        this.rootContent = chartAreaType;
    }

    public void setSecondaryAxis(OffsetElement axesType) {
        this.secondaryAxis = axesType;
    }
}
