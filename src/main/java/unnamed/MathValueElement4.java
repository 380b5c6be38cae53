/*
 * Reads the val attribute from the Office Math namespace and converts it to a FontStyle.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MathValueElement4 extends ElementBase {
	/**
	 * Null until an element with a matching val attribute is seen.
	 */
	public FontStyle mathValue;

	public MathValueElement4(int namespace, int elementId) {
		super(namespace, elementId);
	}

	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		super.attachChild(namespace, elementId, child);
	}

	public void setMathValue(FontStyle mathValue) {
		this.mathValue = mathValue;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Namespace-qualified, so a val attribute with no namespace is not picked up.
		String text = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		if (text != null) {
			this.setMathValue(FontStyle.fromValue(text));
		}

		// The conversion happens before the base handler runs.
		super.startElement(uri, localName, qName, attributes);
	}

}
