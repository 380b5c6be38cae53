/*
 * Captures the formatCode and sourceLinked attributes of an element start before handing control
 * to the base handler.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NumberFormatElement extends ElementBase {
	public String formatCode;
	public Boolean sourceLinked;

	public NumberFormatElement(int namespace, int elementId) {
		super(namespace, elementId);
	}

	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		super.attachChild(namespace, elementId, child);
	}

	public void setFormatCode(String formatCode) {
		this.formatCode = formatCode;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// The lookup is unqualified. An absent attribute leaves the field unchanged, which is null
		// for a fresh element.
		String formatValue = attributes.getValue("formatCode");
		if (formatValue != null) {
			this.setFormatCode(formatValue);
		}

		String linkedValue = attributes.getValue("sourceLinked");
		if (linkedValue != null) {
			// BooleanParser.valueOf turns the attribute text into the Boolean stored here, and its
			// result is used as returned.
			this.setSourceLinked(BooleanParser.valueOf(linkedValue));
		}

		// Both fields are set before the base startElement runs.
		super.startElement(uri, localName, qName, attributes);
	}

	public void setSourceLinked(Boolean sourceLinked) {
		this.sourceLinked = sourceLinked;
	}
}
