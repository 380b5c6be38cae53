/*
 * XML element node that parses its val attribute into an int when the start tag is read; children
 * go unchanged to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IntValueNode extends XmlElement3 {
	public int value;

	public IntValueNode(int namespaceId, int type) {
		super(namespaceId, type);
	}

	@Override
	public void attachChild(int namespaceId, int type, ChildElement3 child) {
		super.attachChild(namespaceId, type, child);
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String value = attributes.getValue("val");
		if (value != null) {
			// Integer.parseInt throws NumberFormatException on non-numeric text; value stays 0
			// when val is absent.
			setValue(Integer.parseInt(value));
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
