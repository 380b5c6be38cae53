/*
 * Parses the unqualified val attribute as a double when the element starts.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DoubleValueElement2 extends ElementBase {
	/**
	 * Stays 0.0 when the element has no val attribute.
	 */
	public double value;

	public DoubleValueElement2(int namespace, int elementId) {
		super(namespace, elementId);
	}

	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		super.attachChild(namespace, elementId, child);
	}

	public void setValue(double value) {
		this.value = value;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String text = attributes.getValue("val");
		if (text != null) {
			// Double.parseDouble throws NumberFormatException on malformed text, and that
			// exception propagates out of startElement.
			this.setValue(Double.parseDouble(text));
		}

		super.startElement(uri, localName, qName, attributes);
	}
}
