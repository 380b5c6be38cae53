/*
 * Element that gathers ListItem children in order: createChild builds a ListItem for namespace
 * 0x18 and name 1718, and attachChild appends that child to items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListHolder extends XmlElement3 {

	public List items;

	public ListHolder(int i, int j) {
		super(i, j);
	}

	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 children) {
		if (namespaceId == 0x18) {
			switch (nameId) {
			default:
				break;

			case 1718:
				addItem((ListItem) children);
				return;
			}
		}
		super.attachChild(namespaceId, nameId, children);
	}

	public void addItem(ListItem listitem) {
		// The list is created lazily, so items is null until the first ListItem arrives, and
		// callers must check for null.
		if (items == null)
			items = new ArrayList();
		items.add(listitem);
	}

	@Override
	public ChildElement3 createChild(int namespaceId, int nameId) {
		if (namespaceId == 0x18) {
			switch (nameId) {
			case 1718:
				return new ListItem(namespaceId, nameId);

			default:
				break;
			}
		}
		return super.createChild(namespaceId, nameId);
	}
}
