/*
 * Element that keeps its optional val attribute as an Integer, converted by the inherited
 * getInteger; value stays null when the attribute is absent.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IntegerValueElement5 extends ElementBase {
	public Integer value;

	public IntegerValueElement5(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		super.attachChild(namespaceId, elementId, child);
	}

	public void setValue(Integer integer) {
		value = integer;
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
		String val = attributes.getValue("val");
		if (val != null)
			setValue(getInteger(val));
		// value is already set by the time the base class handles the element.
		super.startElement(namespaceUri, localName, qName, attributes);
	}
}
