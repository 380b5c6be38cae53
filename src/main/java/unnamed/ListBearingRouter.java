/*
 * Routes child tag 1484 in namespace 0 to addItem as a Gradient and passes every other child to
 * the base class. items stays null until the first item arrives, then keeps items in arrival
 * order, duplicates included.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Control that has a list of child items.
 */
public class ListBearingRouter extends XmlElement3 {

    public List items;

    public ListBearingRouter(int namespace, int tag) {
        super(namespace, tag);
    }

    @Override
    public void dispatch(int namespace, int tag, ChildElement3 element) {
        if (namespace == 0) {
            switch (tag) {
                case 1484: {
                    addItem((Gradient) element);
                    return;
                }
            }
        }
        super.dispatch(namespace, tag, element);
    }

    public void addItem(Gradient item) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(item);
    }
}
