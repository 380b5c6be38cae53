/*
 * Routes child tag 800 in namespace 35 to addItem as an IdAttributeElement and passes every other
 * child to the base class. items stays null until the first item arrives, then keeps items in
 * arrival order, duplicates included.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects incoming child elements into a list.
 */
public class ObjectListRouter extends StyleSettingsElement {

    public List items;

    public ObjectListRouter(int namespace, int tag) {
        super(namespace, tag);
    }

    @Override
    public void dispatch(int namespace, int tag, ChildElement3 element) {
        if (namespace == 35) {
            switch (tag) {
                case 800: {
                    addItem((IdAttributeElement) element);
                    return;
                }
            }
        }
        super.dispatch(namespace, tag, element);
    }

    public void addItem(IdAttributeElement item) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(item);
    }
}
