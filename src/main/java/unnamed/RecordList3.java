/*
 * Collects children with code 0x287 in namespace 28 into a list in arrival order and passes every
 * other child to the inherited addChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RecordList3 extends ElementBase {

    public List items;

    public RecordList3(int namespace, int element) {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child) {
        if (namespace == 28) {
            if (element == 0x287) {
                addItem((ListItemElement)child);
                return;
            }
        }
        super.attachChild(namespace, element, child);
    }

    public void addItem(ListItemElement i) {
        // The list is created on the first item, so items stays null until then.
        if (items == null) {
            items = new ArrayList();
        }
        items.add(i);
    }
}
