/*
 * The layout of a chart's plot area, title or legend (c:layout): its manual layout, the fractions
 * of the chart that ChartDrawingParser turns into bounds.
 */
package unnamed;

public class GroupRangeElement extends XmlElement3 {
    public ChartPartElement partElement;

    public GroupRangeElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 1 && elementId == 1187) {  // manualLayout
            partElement = (ChartPartElement) child;
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
