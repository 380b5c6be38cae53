/*
 * Parses the unqualified val attribute as a long when the element starts.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LongValueElement2 extends ElementBase {
	/**
	 * Stays 0 when the element has no val attribute.
	 */
	public long value;

	public LongValueElement2(int namespace, int elementId) {
		super(namespace, elementId);
	}

	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		super.attachChild(namespace, elementId, child);
	}

	public void setValue(long value) {
		this.value = value;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String text = attributes.getValue("val");
		if (text != null) {
			// Long.parseLong accepts only base-10 digits with an optional sign. Whitespace or a
			// value outside the long range throws NumberFormatException.
			this.setValue(Long.parseLong(text));
		}

		super.startElement(uri, localName, qName, attributes);
	}
}
