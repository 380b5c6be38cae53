/*
 * The adjustment list of a diagram layout shape (adjLst, id 208 of the DrawingML diagram
 * namespace): its adj children (id 207, read as DataPoint: idx and val) in document order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdjustmentList extends XmlElement3 {
    public List points;

    public AdjustmentList(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 4 && elementId == 207) {
            if (points == null) {
                points = new ArrayList();
            }
            points.add(child);
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
