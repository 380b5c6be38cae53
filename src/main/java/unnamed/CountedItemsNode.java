/*
 * Collects repeated child elements of one kind into a list and reads a count attribute while an
 * XML tree is built. The parser calls startElement with the tag's attributes and attachChild for
 * each finished child; matching children go to addItem, all others to the parent class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedItemsNode extends XmlElement3 {

	public List items;

	public Long count;

	/**
	 * @param prefix
	 *            the namespace prefix
	 * @param baseName
	 *            the base name
	 */
	public CountedItemsNode(int prefix, int baseName) {
		super(prefix, baseName);
	}

	@Override
	public void attachChild(int prefix, int baseName, ChildElement3 child) {
		switch (prefix) {
			case 28 :
				switch (baseName) {
					case 455 :
						addItem((MarkupElement38) child);
						return;
				}
				break;
		}
		super.attachChild(prefix, baseName, child);
	}

	/**
	 * The list is created on first use, so items stays null when no matching child arrived;
	 * duplicates are kept in arrival order.
	 */
	public void addItem(MarkupElement38 item) {
		if (items == null) {
			items = new ArrayList();
		}
		items.add(item);
	}

	/**
	 * @param count
	 *            the count to set
	 */
	public void setCount(Long count) {
		this.count = count;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
		// The count attribute is converted with the inherited getLong before the parent's
		// startElement runs; when the attribute is absent, count is left as it was.
		String value = attributes.getValue("count");
		if (value != null) {
			setCount(getLong(value));
		}
		super.startElement(namespaceURI, localName, qName, attributes);
	}
}
