/*
 * Collects DefinedName children of one element into a list, in document order, as the parser
 * passes them to handleChild. Any other child goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildListHandler extends ElementBase {
    public ChildListHandler(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        switch (namespaceId) {
            case 28:
                switch (elementId) {
                    case 659:
                        addChild((DefinedName) child);
                        return;
                    default:
                        break;
                }
                // unhandled children fall through to the superclass
            default:
                super.attachChild(namespaceId, elementId, child);
                return;
        }
    }

    /**
     * The list is created on first use. An element with no matching children leaves children null,
     * not empty, so readers must check for null.
     */
    public void addChild(DefinedName definedName) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(definedName);
    }

    public List children;
}
