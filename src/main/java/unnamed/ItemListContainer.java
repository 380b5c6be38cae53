/*
 * Element that collects namespace 16, element 1205 children into a list and passes every other
 * child to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListContainer extends ElementBase {

    /**
     * Stays null until the first item arrives, so readers must handle null rather than expect an
     * empty list.
     */
    public List items;

    public ItemListContainer(int namespace, int elementId) {
	super(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
	if (namespace == 16) {
	    switch (elementId) {
	    case 1205:
		addItem((ContentHolder5) child);
		return;
	    }
	}
	super.attachChild(namespace, elementId, child);
    }

    public void addItem(ContentHolder5 item) {
	if (items == null) {
	    items = new ArrayList();
	}
	items.add(item);
    }

}
