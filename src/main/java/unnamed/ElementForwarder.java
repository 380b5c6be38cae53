/*
 * XML element node that records the xml:space attribute when its start tag is read and keeps the
 * text of one child (namespace 16, code 0x7e7) as its value; all other children go to the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ElementForwarder extends XmlElement3 {
	public String value;

	public ElementForwarder(int namespaceId, int type) {
		super(namespaceId, type);
	}

	public String space;

	public void setSpace(String value) {
		this.space = value;
	}

	@Override
	public void attachChild(int namespaceId, int type, ChildElement3 child) {
		if (namespaceId == 16) {
			switch (type) {
				case 0x000007e7:
					setValue(((XmlElement3) child).getText());
					return;
				default:
					break;
			}
		}
		super.attachChild(namespaceId, type, child);
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// The lookup uses the XML namespace URI plus the local name, so only a namespaced space
		// attribute is read; when it is absent, space keeps its previous value.
		String value = attributes.getValue("http://www.w3.org/XML/1998/namespace", "space");
		if (value != null) {
			setSpace(value);
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
