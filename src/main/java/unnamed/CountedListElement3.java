/*
 * Collects ListItem children (type 542 under namespace 28) and the optional count attribute; any
 * other child goes to the base class handling.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedListElement3 extends ElementBase {
	/**
	 * Created with the first item, so null means no items were seen; count is never compared with
	 * its size.
	 */
	public List items;
	public Long count;

	public CountedListElement3(int namespaceId, int elementType) {
		super(namespaceId, elementType);
	}

	@Override
	public void attachChild(int namespaceId, int elementType, ChildElement3 child) {
		if (namespaceId == 28) {
			switch (elementType) {
				case 542:
					this.addItem((ListItem) child);
					return;
			}
		}

		super.attachChild(namespaceId, elementType, child);
	}

	public void setCount(Long value) {
		this.count = value;
	}

	public void addItem(ListItem item) {
		if (this.items == null) {
			this.items = new ArrayList();
		}

		this.items.add(item);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// The attribute is matched by name with no namespace, and a non-numeric value throws
		// NumberFormatException from getLong.
		String value = attributes.getValue("count");
		if (value != null) {
			this.setCount(this.getLong(value));
		}
		super.startElement(uri, localName, qName, attributes);
	}

}
