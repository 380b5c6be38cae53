/*
 * A diagram layout element (id 1028 of the DrawingML diagram namespace) that keeps its children
 * of that namespace in document order; the diagram layout reads the first one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LocationStep extends XmlElement3 {
    public List items;

    public LocationStep(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 4) {
            if (items == null) {
                items = new ArrayList();
            }
            items.add(child);
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
