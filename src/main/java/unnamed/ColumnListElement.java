/*
 * Parses an XML element, reading its optional count attribute as a Long and collecting matching
 * TableColumn children, in arrival order, into columnItems.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ColumnListElement extends XmlElement3 {

	public ColumnListElement(int namespace, int tag) {
		super(namespace, tag);
	}

	@Override
	public void attachChild(int namespace, int tag, ChildElement3 child) {
		// Children with any other namespace or tag go to the superclass unchanged.
		if (namespace == 28) {
			switch (tag) {
			case 1856:
				addItem((TableColumn) child);
				return;
			}
		}
		super.attachChild(namespace, tag, child);
	}

	public List columnItems; // of TableColumn
	public Long count;

	public void addItem(TableColumn column) {
		// The list is created on the first add, so columnItems stays null when no column child
		// arrives.
		if (columnItems == null)
			columnItems = new ArrayList();
		columnItems.add(column);
	}

	public void setCount(Long count) {
		this.count = count;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		String s = attributes.getValue("count");
		if (s != null)
			setCount(getLong(s));
		super.startElement(uri, localName, qName, attributes);
	}

}
