/*
 * Element node that parses an optional WordprocessingML "val" attribute into an ElementValue on
 * its start tag, then passes the tag on. Children go straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueMessage extends ElementBase {
	public ElementValue value;

	public ValueMessage(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		super.attachChild(namespaceId, elementId, child);
	}

	public void setValue(ElementValue value) {
		this.value = value;
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String str = attributes.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"val");

		if (str != null) {
			setValue(ElementValue.parse(str));
		}
		super.startElement(uri, localName, qName, attributes);
	}

}
