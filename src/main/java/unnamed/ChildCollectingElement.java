/*
 * Collects each child with namespace 0 and tag 776 into a list, in arrival order; the list is
 * created when the first one arrives. Every other child goes to the ElementBase handling.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildCollectingElement extends ElementBase {
    public List children;

    public ChildCollectingElement(int ns, int tag) {
        super(ns, tag);
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 child) {
        if (ns == 0) {
            switch (tag) {
                case 776:
                    // The cast follows the tag, so a child of another type with tag 776 throws
                    // ClassCastException.
                    addChild((ObjectReferenceHandler) child);
                    return;
            }
        }
        super.attachChild(ns, tag, child);
    }

    public void addChild(ObjectReferenceHandler child) {
        if (children == null) {
            children = new ArrayList();
        }
        children.add(child);
    }
}
