/*
 * Parses an XML element, reading its optional count attribute as a Long and collecting matching
 * NamedElement3 children, in arrival order, into items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class NamedElementListElement extends XmlElement3 {

	public NamedElementListElement(int namespace, int tag) {
		super(namespace, tag);
	}

	@Override
	public void attachChild(int namespace, int tag, ChildElement3 child) {
		// Children with any other namespace or tag go to the superclass unchanged.
		if (namespace == 28) {
			switch (tag) {
			case 667:
				addItem((NamedElement3) child);
				return;
			}
		}
		super.attachChild(namespace, tag, child);
	}

	public Long count;
	public List items; // of NamedElement3

	public void setCount(Long count) {
		this.count = count;
	}

	public void addItem(NamedElement3 item) {
		// The list is created on the first add, so items stays null when no matching child
		// arrives.
		if (items == null)
			items = new ArrayList();
		items.add(item);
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
