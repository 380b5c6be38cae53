/*
 * Models a chart plot XML element that keeps four child elements in typed fields. attachChild
 * sends four element ids in namespace 24 to their setters; any other child, whatever its
 * namespace, goes on to the base class.
 */
package unnamed;

public class PlotElement
        extends XmlElement3 {
    public ChartRefs plotData;
    public ModElement titleBlock;
    public ShapeRecord tableData;
    public ShapePropertyElement legendInfo;

    public PlotElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        // Matches only namespace 24. Id 824 here becomes titleBlock as a ModElement, unlike other
        // elements that give the same id another type, so the cast depends on this parent.
        if (namespaceId == 24) {
            switch (elementId) {
                case 1807: {
                    this.setPlotData((ChartRefs) child);
                    return;
                }
                case 1760: {
                    this.setLegendInfo((ShapePropertyElement) child);
                    return;
                }
                case 824: {
                    this.setTitleBlock((ModElement) child);
                    return;
                }
                case 1314: {
                    this.setTableData((ShapeRecord) child);
                    return;
                }
            }
            // An unmatched id in namespace 24 goes to the base class the same way as any other
            // namespace; both paths end in the same call.
            super.attachChild(namespaceId, elementId, child);
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }

    public void setLegendInfo(ShapePropertyElement chartLayout) {
        this.legendInfo = chartLayout;
    }

    public void setPlotData(ChartRefs chartRefs) {
        this.plotData = chartRefs;
    }

    public void setTableData(ShapeRecord shapeRecord) {
        this.tableData = shapeRecord;
    }

    public void setTitleBlock(ModElement modElement) {
        this.titleBlock = modElement;
    }
}
