/*
 * Keeps the BinaryState parsed from the unqualified "val" attribute of an element's start tag,
 * then lets the base class handle the tag as usual.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BinaryStateElement extends ElementBase {

	public BinaryStateElement(int namespaceId, int elemId) {
		super(namespaceId, elemId);
	}

	@Override
	public void attachChild(int namespaceId, int elemId, ChildElement3 elem) {
		super.attachChild(namespaceId, elemId, elem);
	}

	public void setValue(BinaryState val) {
		value = val;
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attrs) {
		String valueAttrVal = attrs.getValue("val");
		if (valueAttrVal != null) {
			// Skipped when the attribute is absent, so value keeps what it held before, null for a
			// new element.
			setValue(BinaryState.fromValue(valueAttrVal));
		}
		super.startElement(namespaceUri, localName, qName, attrs);
	}

	public BinaryState value;
	
}
