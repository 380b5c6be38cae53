/*
 * Element node that collects each WorkbookView2 child (namespace 28, id 2068) into a list created
 * on first use, so items stays null until one arrives. Any other child, including other ids in
 * namespace 28 through switch fall-through, goes to the base attachChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemContainer6 extends XmlElement3 {

    public List items;

    public ItemContainer6(int namespace, int elementId) {
        super(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        switch(namespace) {
            case 28:
                switch(elementId) {
                    case 2068:
                        this.addItem((WorkbookView2)child);
                        return;
                }
            default:
                super.attachChild(namespace, elementId, child);
        }
    }

    public void addItem(WorkbookView2 item) {
        if (this.items == null) {
            this.items = new ArrayList();
        }

        this.items.add(item);
    }

}
