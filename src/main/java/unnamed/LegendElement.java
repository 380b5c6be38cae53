/*
 * The legend of a chart (c:legend): its position (spacing), layout (borders), shape properties and
 * text properties (effectList), which ChartDrawingParser turns into the chart's legend box.
 */
package unnamed;

public class LegendElement extends XmlElement3 {
    public ValueElement26 spacing;
    public GroupRangeElement borders;
    public ShapePropertyElement shapeProps;
    public ObjectDispatcher effectList;

    public LegendElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 1) {
            switch (elementId) {
                case 1108:  // legendPos
                    spacing = (ValueElement26) child;
                    return;
                case 1091:  // layout
                    borders = (GroupRangeElement) child;
                    return;
                case 1760:  // spPr
                    shapeProps = (ShapePropertyElement) child;
                    return;
                case 1976:  // txPr
                    effectList = (ObjectDispatcher) child;
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
