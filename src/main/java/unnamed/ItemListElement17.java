/*
 * Gathers repeated list-item children, in arrival order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListElement17 extends ElementBase {

	public List items;

	public ItemListElement17(int namespace, int element) {
		super(namespace, element);
	}

	@Override
	public void attachChild(int namespace, int element, ChildElement3 data) {
		// Only element 1474 in namespace 12 is treated as an item.
		switch (namespace) {
		case 12:
			switch (element) {
			case 1474:
				addItem((FormattedPropertyNode) data);
				return;
			}
		}
		super.attachChild(namespace, element, data);
	}

	/**
	 * The list is created on the first item, so items stays null when there are none.
	 */
	public void addItem(FormattedPropertyNode item) {
		if (items == null) {
			items = new ArrayList();
		}
		items.add(item);
	}

}
