/*
 * Stores the "val" attribute of an element's start tag as a double before delegating to the base
 * class; without the attribute, value stays 0.0.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DoubleValueElement extends ElementBase {

	public DoubleValueElement(int namespaceId, int elemId) {
		super(namespaceId, elemId);
	}

	@Override
	public void attachChild(int namespaceId, int elemId, ChildElement3 elem) {
		super.attachChild(namespaceId, elemId, elem);
	}

	public void setValue(double val) {
		value = val;
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attrs) {
		String valueAttrVal = attrs.getValue("val");
		if (valueAttrVal != null) {
			// Non-numeric text throws NumberFormatException here, before the base class sees the
			// tag.
			setValue(java.lang.Double.parseDouble(valueAttrVal));
		}
		super.startElement(namespaceUri, localName, qName, attrs);
	}

	public double value;
}
