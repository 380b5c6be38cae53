/*
 * Collects namespace-28 children with local id 823 into a list in arrival order and passes every
 * other child to the ElementBase handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildListHandler2 extends ElementBase {
    /**
     * Null until the first matching child arrives, so callers must treat null as an empty list.
     */
    public List children;

    public ChildListHandler2(int prefix, int local) {
        super(prefix, local);
    }

    @Override
    public void attachChild(int prefix, int local, ChildElement3 childElement3) {
        switch (prefix) {
            case 28:
                // Other local ids in namespace 28 break out of this inner switch and fall into the
                // outer default.
                switch (local) {
                    case 823:
                        addChild((UriReferenceElement) childElement3);
                        return;
                    default:
                        break;
                }
            default:
                super.attachChild(prefix, local, childElement3);
                return;
        }
    }

    public void addChild(UriReferenceElement childElement) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(childElement);
    }
}
