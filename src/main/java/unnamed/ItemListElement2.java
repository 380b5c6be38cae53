/*
 * Collects MarkupElement1 children with group 27 and id 1630 into a list in arrival order. Every
 * other child goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListElement2 extends ElementBase {

    public List items;

    public ItemListElement2(int group, int id) {
        super(group, id);
    }

    @Override
    public void attachChild(int group, int id, ChildElement3 element) {
        switch (group) {
        case 27:
            switch (id) {
            case 1630:
                this.addItem((MarkupElement1) element);
                return;
            }
        }
        super.attachChild(group, id, element);
    }

    public void addItem(MarkupElement1 item) {
        // items stays null until the first item arrives, so callers must treat null as no items.
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(item);
    }

}
