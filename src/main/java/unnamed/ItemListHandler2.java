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
	public void attachChild(int i, int j, ChildElement3 child) {
		switch (i) {
			case 28:

			switch (j) {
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
		super.attachChild(i, j, child);
	}

	public void addItem(TextValueElement item) {
		if (items == null) {
			items = new ArrayList();
		}
		items.add(item);
	}
}
