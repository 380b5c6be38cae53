/*
 * Collects children with id 823 in namespace 24 into the items list, cast to UriElementHandler,
 * and passes every other child to the superclass. items stays null until the first such child
 * arrives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListItemHolder extends XmlElement3 {
    public List items;

    public ListItemHolder(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 24)
            switch (elementId) {
                default:
                    break;
                case 823:
                    addItem((UriElementHandler) child);
                    return;
            }
        super.attachChild(namespaceId, elementId, child);
    }

    public void addItem(UriElementHandler item) {
        if (this.items == null)
            this.items = new ArrayList();
        this.items.add(item);
    }
}
