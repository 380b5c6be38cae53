/*
 * Gathers PriorityElement children into an ordered list. During parsing, createChild is asked for
 * a child object, and namespace 4 with local name 442 yields a PriorityElement. When that child
 * finishes, addChildElement receives it with the same codes and appends it. All other codes go to
 * the base class in both methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListContainerElement extends ElementBase {

    /**
     * Null until the first matching child arrives. Children are kept in arrival order, and
     * duplicates are retained.
     */
    public List items;

    public ListContainerElement(int namespaceUri, int localName) {
        super(namespaceUri, localName);
    }

    @Override
    public void addChildElement(int namespaceUri, int localName, ChildElement3 value) {
        switch (namespaceUri) {
            case 4:
                switch (localName) {
                    case 442:
                        addItem(((PriorityElement) value));
                        return;
                }
            default:
                super.addChildElement(namespaceUri, localName, value);
        }
    }

    public void addItem(PriorityElement value) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(value);
    }

    @Override
    public ChildElement3 createChild(int namespaceUri, int localName) {
        ChildElement3 e;
        switch (namespaceUri) {
            case 4:
                switch (localName) {
                    // The pair 4 and 442 must match the one tested in addChildElement, so that the
                    // object created here is the one cast and stored there.
                    case 442:
                        e = new PriorityElement(namespaceUri, localName);
                        break;
                    default:
                        e = super.createChild(namespaceUri, localName);
                }
                break;
            default:
                e = super.createChild(namespaceUri, localName);
        }
        return e;
    }

}
