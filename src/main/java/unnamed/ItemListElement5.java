/*
 * Gathers ListItem children that arrive with namespace 0 and id 941 into a list created on first
 * use, in arrival order. All other children fall through to the base handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListElement5 extends ElementBase {
    public List items;

    public ItemListElement5(int namespaceUriId, int namespaceLocalId) {
        super(namespaceUriId, namespaceLocalId);
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 childElement3) {
        switch (ns) {
            case 0:
                switch (id) {
                    case 941:
                        addItem((ListItem) childElement3);
                        return;
                }
                break;
        }
        super.attachChild(ns, id, childElement3);
    }

    public void addItem(ListItem item) {
        // items stays null when no matching child has arrived, so consumers must treat null as an
        // empty list.
        if (items == null) {
            items = new ArrayList();
        }
        items.add(item);
    }
}
