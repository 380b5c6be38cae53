/*
 * The scaling of a chart axis (c:scaling, element id 1624 of
 * http://schemas.openxmlformats.org/drawingml/2006/chart): its orientation (content), whose val
 * ChartDrawingParser reads.
 */
package unnamed;

public class FallbackElement34 extends XmlElement3 {
    public ValueElementHandler2 content;

    public FallbackElement34(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 1 && elementId == 1354) {  // orientation
            content = (ValueElementHandler2) child;
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
