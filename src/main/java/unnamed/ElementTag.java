/*
 * Element that keeps two typed children, recognised by prefix ids 414 and 411 in namespace 2, and
 * passes every other child to ElementBase.
 */
package unnamed;

public class ElementTag extends ElementBase {
    public AnchorInfo attribute;
    public DualPropertyElement element;

    public ElementTag(int qName, int namespaceId) {
        super(qName, namespaceId);
    }

    @Override
    public void attachChild(int namespaceId, int prefixId, ChildElement3 child) {
        switch (namespaceId) {

            case 2:

                switch (prefixId) {

                    case 414:
                        // The child is cast to the field's type, and a second child with the same
                        // id replaces the first.
                        setAttribute((AnchorInfo) child);
                        return;

                    case 411:
                        setElement((DualPropertyElement) child);
                        return;

                }

        }

        super.attachChild(namespaceId, prefixId, child);
    }

    /**
     * @param attribute the attribute
     */
    public void setAttribute(AnchorInfo attribute) {
        this.attribute = attribute;
    }

    /**
     * @param element the element
     */
    public void setElement(DualPropertyElement element) {
        this.element = element;
    }
}
