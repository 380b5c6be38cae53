/*
 * A branch of a diagram layout choice (element id 1028 of the DrawingML diagram namespace): it
 * keeps its children of that namespace in document order, which the diagram layout reads as the
 * nodes of the branch. Its test (axis, ptType, st, cnt, func, arg, op, val) is read by FormulaElement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LocationStep extends FormulaElement {
    public List children;

    public LocationStep(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 4) {
            if (children == null) {
                children = new ArrayList();
            }
            children.add(child);
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
