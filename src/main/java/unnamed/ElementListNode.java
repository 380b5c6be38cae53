/*
 * Collects the list-item children of one parsed element: a child in namespace 24 with type 502 is
 * appended to items in arrival order, and any other child goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ElementListNode extends ElementBase {
	public List items;

	public ElementListNode(int namespace, int elementType) {
		super(namespace, elementType);
	}

	@Override
	public void attachChild(int namespace, int elementType, ChildElement3 child) {
		if(namespace == 24) {
			switch(elementType) {
			case 502:
				this.addItem((ListItem)child);
				return;
			default:
			}
		}

		super.attachChild(namespace, elementType, child);
	}

	public void addItem(ListItem item) {
		// The list is created on the first item, so items stays null when none arrive.
		if(this.items == null) {
			this.items = new ArrayList();
		}

		this.items.add(item);
	}
}
