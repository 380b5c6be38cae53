/*
 * Keeps one typed child of a parsed element.
 */
package unnamed;

public class TextBodyContainer extends XmlElement3 {

    public ItemListElement17 textBody;

    public TextBodyContainer(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int childNs, int childName, ChildElement3 childObject) {
        // Only namespace 10, element 110 is stored, by cast to ItemListElement17, so a child of
        // another type there throws ClassCastException; a second such child replaces the first,
        // and all other children go to the base class.
        switch(childNs) {
            case 10:
                switch(childName) {
                    case 110:
                        setTextBody((ItemListElement17) childObject);
                        return;

                        default:
                        break;
                }
        }
        super.attachChild(childNs, childName, childObject);
    }

    public void setTextBody(ItemListElement17 v) {
        this.textBody = v;
    }

}
