/*
 * Parse node that reads its unqualified val attribute as a double into value before passing the
 * attributes on. A missing attribute leaves value unchanged, and text that is not a number makes
 * Double.parseDouble throw NumberFormatException.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement22 extends ElementBase {

	public double value;

	public ValueElement22(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		super.attachChild(namespaceId, elementId, child);
	}

	public void setValue (double value) {
		this.value = value;
	}

	@Override
	public void startElement(String namespaceURI,
			String localName,
			String qName,
			Attributes attrs) {
		String value;
		value = attrs.getValue("val");
		if (value != null)
			setValue(Double.parseDouble(value));
		super.startElement(namespaceURI, localName, qName, attrs);
	}


}
