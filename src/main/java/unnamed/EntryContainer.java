/*
 * Gathers MarkupElement412 children with selector 318 in namespace 35 into a list in arrival order.
 * The list is created on the first entry, and all other children go to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntryContainer extends ElementBase {
	public List entries;

	public EntryContainer(int namespace, int elemCode) {
		super(namespace, elemCode);
	}

	@Override
	public void attachChild(int namespace, int selector, ChildElement3 child) {
		switch (namespace) {
		case 35:
			switch (selector) {
			case 318:
				this.addEntry((MarkupElement412) child);
				return;
			}
			break;
		}

		super.attachChild(namespace, selector, child);
	}

	public void addEntry(MarkupElement412 obj) {
		if (entries == null)
			entries = new ArrayList();
		entries.add(obj);
	}
}
