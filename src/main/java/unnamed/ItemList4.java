/*
 * Collects ListItem children, built for namespace 35 id 1533, into a lazily created list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemList4 extends ElementBase
{
	public List items;

	public ItemList4(int namespaceId, int nameId) {
		super(namespaceId, nameId);
	}

	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 el) {
		if (namespaceId == 35) switch (nameId) {

			case 1533:
			addItem((ListItem)el); 
			return;

		}
		super.attachChild(namespaceId, nameId, el);
	}

	@Override
	public ChildElement3 createChild(int namespaceId, int nameId) {
		// Uses the same namespace and id as attachChild, so items created here are the ones
		// attachChild accepts.
		if (namespaceId == 35) switch (nameId) {

			case 1533: 
			return new ListItem(namespaceId, nameId);
		}
		return super.createChild(namespaceId, nameId);
	}

	public void addItem(ListItem item) {
		// The list stays null until the first item, so readers must handle null for an empty
		// element.
		if (items == null) {
			items = new ArrayList();
		}
		items.add(item);
	}
}
