/*
 * Collects the child elements of an XML element into a list. createChild builds specific element
 * classes for four ids in namespace 28 and defers every other id to the superclass. attachChild
 * appends children with any of seven ids in namespace 28 to elements, in the order they arrive,
 * and sends all other children to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ElementContainer4 extends XmlElement3 {

    /**
     * Stays null until the first matching child arrives, so readers must expect null for an
     * element without such children.
     */
    public List elements;

    public ElementContainer4(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        switch(namespaceId) {
            case 28:
                switch(elementId) {
                    // Ids 614, 1175 and 766 are appended here even though this class's createChild
                    // does not build them. Their objects come from the superclass's createChild.
                    case 614:
                        // Each matched child must be an XmlElement3, or the cast throws
                        // ClassCastException.
                        this.addElement((XmlElement3)child);
                        break;
                    case 1175:
                        this.addElement((XmlElement3)child);
                        break;
                    case 294:
                        this.addElement((XmlElement3)child);
                        break;
                    case 2085:
                        this.addElement((XmlElement3)child);
                        break;
                    case 766:
                        this.addElement((XmlElement3)child);
                        break;
                    case 1603:
                        this.addElement((XmlElement3)child);
                        break;
                    case 1254:
                        this.addElement((XmlElement3)child);
                        break;
                    default:
                        super.attachChild(namespaceId, elementId, child);
                }
                break;
            default:
                super.attachChild(namespaceId, elementId, child);
        }
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int elementId) {
        switch(namespaceId) {
            case 28:
                switch(elementId) {
                    case 294:
                        return new ColorRefElement(namespaceId, elementId);
                    case 2085:
                        return new LongValueNode(namespaceId, elementId);
                    case 1254:
                        return new AttributeElement(namespaceId, elementId);
                    case 1603:
                        return new PreferenceSet(namespaceId, elementId);
                    default:
                        return super.createChild(namespaceId, elementId);
                }
            default:
                return super.createChild(namespaceId, elementId);
        }
    }

    public void addElement(XmlElement3 element) {
        // The list is created on first use, so an element with no matching children never
        // allocates one.
        if (this.elements == null) {
            this.elements = new ArrayList();
        }
        this.elements.add(element);
    }

}
