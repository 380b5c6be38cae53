/*
 * Extends the container element so that child elements with namespace 35 and tag 887 are created
 * as ItemElement and gathered into a list, while all other children go to the superclass. The
 * parser calls createChild to build a child and attachChild to hand it back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An element that can contain child items.
 */
public class ItemContainer extends ContainerElement {
	/**
	 * Stays null until the first item is added.
	 */
	public List items;

	@Override
	public void attachChild(int ns, int tag, ChildElement3 value) {
		// Only namespace 35 with tag 887 is stored here; any other pair falls through to the
		// superclass.
		switch (ns) {
		case 35:
			switch (tag) {
			case 887:
				addItem((ItemElement) value);
				return;
			}
			break;
		}

		super.attachChild(ns, tag, value);
	}

	@Override
	public ChildElement3 createChild(int ns, int tag) {
		switch (ns) {
		case 35:
			switch (tag) {
			case 887:
				return new ItemElement(ns, tag);
			}
			break;

		}

		return super.createChild(ns, tag);
	}

	public ItemContainer(int ns, int tag) {
		super(ns, tag);
	}

	/**
	 * Creates the list on first use and appends, so items keep the order in which they were
	 * attached.
	 */
	public void addItem(ItemElement paragraph) {
		if (items == null) {
			items = new ArrayList();
		}

		items.add(paragraph);
	}

}
