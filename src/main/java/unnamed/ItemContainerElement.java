/*
 * XML element that collects children with namespace key 0 and local key 960 into the items list,
 * creating the list on the first add. All other children go to the base class, and items stays
 * null until a matching child arrives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemContainerElement extends XmlElement3 {
    public List items;

    public ItemContainerElement(int namespaceKey, int localKey) {
        super(namespaceKey, localKey);
    }

    public void attachChild(int namespaceKey, int localKey, ChildElement3 child) {
        if (namespaceKey == 0) {
            switch (localKey) {
                case 960:
                    addItem((PosElementHandler) child);
                    return;
            }
        }
        super.attachChild(namespaceKey, localKey, child);
    }

    public void addItem(final PosElementHandler item_) {
        if (items == null)
            items = new ArrayList();
        this.items.add(item_);
    }
}
