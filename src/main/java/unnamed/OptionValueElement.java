/*
 * Keeps the OptionValue parsed from the unqualified "val" attribute of an element's start tag,
 * then defers to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class OptionValueElement extends ElementBase {

	public OptionValueElement(int namespaceId, int elemId) {
		super(namespaceId, elemId);
	}

	@Override
	public void attachChild(int namespaceId, int elemId, ChildElement3 elem) {
		super.attachChild(namespaceId, elemId, elem);
	}

	public void setValue(OptionValue val) {
		value = val;
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attrs) {
		String valueAttrVal = attrs.getValue("val");
		if (valueAttrVal != null) {
			// Applied only when the attribute exists; otherwise value stays as it was, null for a
			// new element.
			setValue(OptionValue.fromValue(valueAttrVal));
		}
		super.startElement(namespaceUri, localName, qName, attrs);
	}

	public OptionValue value;
	
}
