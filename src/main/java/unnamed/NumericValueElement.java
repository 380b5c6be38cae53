/*
 * Element holding a primitive long read from its v attribute; without the attribute, value stays
 * 0, so an absent value and zero look alike.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NumericValueElement extends ElementBase {
	public long value;

	public NumericValueElement(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		super.attachChild(namespaceId, elementId, child);
	}

	public void setValue(long l) {
		value = l;
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
		String val = attributes.getValue("v");
		// Long.parseLong throws NumberFormatException on non-digits or on values beyond the long
		// range, which ends startElement before the base call.
		if (val != null)
			setValue(java.lang.Long.parseLong(val));
		super.startElement(namespaceUri, localName, qName, attributes);
	}
}
