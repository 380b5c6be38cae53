/*
 * Collects children with namespace 24 and element 1873 as ItemElements in a list created on
 * demand; all other children go to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemCollectionElement extends ElementBase {
	public List items;

	public ItemCollectionElement(final int namespace, final int element) {
		super(namespace, element);
	}

	@Override
	public void attachChild(final int namespace, final int element, final ChildElement3 child) {
		if (namespace == 24) {
			switch (element) {
			case 1873:
				addItem((ItemElement) child);
				// Returning here keeps matched items out of the superclass handling.
				return;
			default:
				break;
			}
		}
		super.attachChild(namespace, element, child);
	}

	public void addItem(final ItemElement v) {
		// The list stays null until the first item arrives.
		if (this.items == null) this.items = new ArrayList();
		this.items.add(v);
	}
}
