/*
 * The legend of a chart (c:legend): its position (legendPos), layout, shape properties (spPr) and
 * text properties (txPr), which ChartDrawingParser turns into the chart's legend box.
 */
package unnamed;

public class LegendElement extends XmlElement3 {
    public ValueElement26 legendPos;
    public GroupRangeElement layout;
    public ShapePropertyElement spPr;
    public ObjectDispatcher txPr;

    public LegendElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 1) {
            switch (elementId) {
                case 1108:  // legendPos
                    legendPos = (ValueElement26) child;
                    return;
                case 1091:  // layout
                    layout = (GroupRangeElement) child;
                    return;
                case 1760:  // spPr
                    spPr = (ShapePropertyElement) child;
                    return;
                case 1976:  // txPr
                    txPr = (ObjectDispatcher) child;
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
