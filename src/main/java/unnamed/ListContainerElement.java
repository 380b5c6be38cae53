/*
 * Gathers PriorityElement children (namespace 4, id 442) into items and Gradient children
 * (namespace 0, id 1484) into contents, each in arrival order. createChild builds the
 * PriorityElement; addChildElement files both kinds. All other codes go to the base class.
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

    /**
     * Gradient children (namespace 0, id 1484), kept apart from items; null until the first.
     */
    public List contents;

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
                break;
            case 0:
                if (localName == 1484) {
                    addContent((Gradient) value);
                    return;
                }
                break;
            default:
                break;
        }
        super.addChildElement(namespaceUri, localName, value);
    }

    public void addContent(Gradient content) {
        if (this.contents == null) {
            this.contents = new ArrayList();
        }
        this.contents.add(content);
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
