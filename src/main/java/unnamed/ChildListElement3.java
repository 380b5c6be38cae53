/*
 * Collects children that arrive with namespace 1 and id 1644 into a list created on first use,
 * keeping arrival order. Any other child goes to the base handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildListElement3 extends ElementBase {
    public List children;

    public ChildListElement3(int namespaceUriId, int namespaceLocalId) {
        super(namespaceUriId, namespaceLocalId);
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 childElement3) {
        switch (ns) {
            case 1:
                switch (id) {
                    case 1644:
                        // The cast relies on the parser delivering a LongValueElement2 for this
                        // id; any other type throws ClassCastException.
                        addChild((LongValueElement2) childElement3);
                        return;
                }
                break;
        }
        super.attachChild(ns, id, childElement3);
    }

    public void addChild(LongValueElement2 child) {
        // children stays null until the first matching child arrives, so readers must treat null
        // as empty.
        if (children == null) {
            children = new ArrayList();
        }
        children.add(child);
    }
}
