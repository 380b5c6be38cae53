/*
 * Collects children registered under the codes 28 and 1680 into items, casting each to
 * TextValueElement, and forwards every other child to ElementBase; items stays null until the
 * first match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListHandler2 extends ElementBase {
	public List items;

	public ItemListHandler2(int i, int j) {
		super(i, j);
	}

	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
		switch (namespaceId) {
			case 28:

			switch (nameId) {
				case 1680:

				addItem((TextValueElement) child);
				return;
				default:

				break;
			}
			break;
			default:

			break;
		}
		super.attachChild(namespaceId, nameId, child);
	}

	public void addItem(TextValueElement item) {
		if (items == null) {
			items = new ArrayList();
		}
		items.add(item);
	}
}
