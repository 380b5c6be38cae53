/*
 * Collects child elements with namespace id 28 and local id 452 into a list, and keeps the
 * element's "r" attribute as a string. Every other child goes to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ReferenceList extends XmlElement3 {
	/**
	 * Stays null until the first matching child arrives, so readers must allow for null when an
	 * element has no items.
	 */
	public List items;

	public String ref;

	public ReferenceList(int uri, int localName) {
		super(uri, localName);
	}

	@Override
	public void attachChild(int nsid, int rid, ChildElement3 child) {
		switch (nsid) {
		case 28:
			switch (rid) {
			case 452:
				// The cast to MarkupElement35 fails with ClassCastException if a child of another
				// class arrives under this id.
				addItem((MarkupElement35) child);
				return;
			}
			break;
		}
		super.attachChild(nsid, rid, child);
	}

	public void addItem(MarkupElement35 item) {
		if (items == null) {
			items = new ArrayList();
		}
		items.add(item);
	}

	public void setRef(String ref) {
		this.ref = ref;
	}	
		
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
		String r = atts.getValue("r");
		if (r != null) {
			setRef(r);
		}
		super.startElement(namespaceURI, localName, qName, atts);
	}		
}
