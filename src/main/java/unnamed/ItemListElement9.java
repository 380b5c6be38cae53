/*
 * Element that collects children with namespace 4 and id 442 into items as PriorityElement2
 * objects, and creates those children itself. Any other child goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListElement9 extends ElementBase {
	public List items;

	public ItemListElement9(int pNamespace, int pId) {
		super(pNamespace, pId);
	}



	@Override
	public void attachChild(int pNamespace, int pId, ChildElement3 pElement) {
		// Only the pair namespace 4, id 442 is kept here; every other pair falls out of the switch
		// to the base class.
		switch (pNamespace) {
			case 4:
				switch (pId) {
					case 442:
						addItem((PriorityElement2) pElement);
					return;
				}
			break;
		}
		super.attachChild(pNamespace, pId, pElement);
	}

	public void addItem(PriorityElement2 pItem) {
		// items stays null until the first item arrives, so callers must handle null when there
		// are none.
		if (items == null)
			items = new ArrayList();
		items.add(pItem);
	}



	@Override
	public ChildElement3 createChild(int n4, int id) {
		switch (n4) {
			case 4:
				switch (id) {
					case 442:
				return new PriorityElement2(n4, id);
				}
			break;
		}
		return super.createChild(n4, id);
	}



}
