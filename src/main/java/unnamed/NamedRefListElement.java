/*
 * Collects NamedRefElement children with group 0 and id 609 into items, in arrival order. Other
 * children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NamedRefListElement extends ElementBase {

	public List items;

	public NamedRefListElement(int i, int j) {
		super(i, j);
	}

	public void addItem(NamedRefElement namedrefelement) {
		// items stays null until the first such child arrives.
		if (items == null) {
			items = new ArrayList();
		}
		items.add(namedrefelement);
	}

	@Override
	public void attachChild(int i, int j, ChildElement3 qnamedelement) {
		if (i != 0) {
			super.attachChild(i, j, qnamedelement);
			return;
		}
		switch (j) {
		default:
			super.attachChild(i, j, qnamedelement);
			return;
		case 609:
			addItem((NamedRefElement) qnamedelement);
			return;
		}
	}
}
