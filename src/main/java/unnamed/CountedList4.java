/*
 * Element that gathers matching child items into a list and reads an optional count attribute as a
 * Long.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedList4 extends ElementBase {

	public List items;
	public Long count;

	public CountedList4(int parentDepth, int elementDepth) {
		super(parentDepth, elementDepth);
	}

	@Override
	public void attachChild(int parentDepth, int elementDepth, ChildElement3 child) {
		// Only a child at these two depths is taken as an item; it must be an ItemElement or the
		// cast fails, and every other child goes to the base.
		switch (elementDepth) {
		case 762:
			if (parentDepth == 28) {
				addItem((ItemElement) child);
				return;
			}
			break;
		}
		super.attachChild(parentDepth, elementDepth, child);
	}

	public void setCount(Long count) {
		this.count = count;
	}

	public void addItem(ItemElement item) {
		// The list is made on the first item, so items stays null when there are none.
		if (this.items == null) {
			this.items = new ArrayList();
		}
		items.add(item);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String tmpvalue_count = attributes.getValue("count");
		if (tmpvalue_count != null) {
			setCount(getLong(tmpvalue_count));
		}

		super.startElement(uri, localName, qName, attributes);
	}

}
