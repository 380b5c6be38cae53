/*
 * Collects children at position 547 with index 28 as ConnectionInfo items in a list; every other
 * child is passed on to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListElement19 extends ElementBase {
    public List items;

    public ItemListElement19(int code, int key) {
        super(code, key);
    }

    @Override
    public void addChildElement(int index, int position, ChildElement3 value) {
        switch (position) {
            case 547:
                if (index == 28) {
                    addItem((ConnectionInfo) value);
                    return;
                }
                break;
        }
        super.addChildElement(index, position, value);
    }

    public void addItem(ConnectionInfo item) {
        // The list stays null until the first item arrives, so readers of items must allow for
        // null.
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(item);
    }
}
