/*
 * Holds up to three referenced children of an element, each slot chosen by the child's tag within
 * namespace 16.
 */
package unnamed;

public class ReferenceElement8
    extends XmlElement3
{

    public ElementContainer startRef;
    public ExtensionHolder targetRef;
    public ElementContainer endRef;

    public ReferenceElement8(int namespace, int tag) {
        super(namespace, tag);
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 child) {
        // Tags 766 and 1820 both carry an ElementContainer and fill startRef and endRef
        // respectively, and tag 1607 fills targetRef. A repeated tag overwrites the earlier child,
        // a slot with no matching child stays null, and a child of the wrong type throws
        // ClassCastException.
        if (namespace == 16) {
            switch (tag) {
                case 766:
                    this.setStartRef(((ElementContainer) child));
                    return;
                case 1607:
                    this.setTargetRef(((ExtensionHolder) child));
                    return;
                case 1820:
                    this.setEndRef(((ElementContainer) child));
                    return;
                default:
                    break;
            }
        }
        super.attachChild(namespace, tag, child);
    }

    public void setStartRef(ElementContainer value) {
        this.startRef = value;
    }

    public void setTargetRef(ExtensionHolder value) {
        this.targetRef = value;
    }

    public void setEndRef(ElementContainer value) {
        this.endRef = value;
    }

}
