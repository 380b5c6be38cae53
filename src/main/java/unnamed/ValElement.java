/*
 * Reads the val attribute by the WordprocessingML namespace URI when the element starts, converts
 * it with EnumValue.fromValue and stores it before the base class handles the start; attachChild
 * only defers to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValElement extends ElementBase {
	public EnumValue value;

    public ValElement(int localName, int namespace) {
		super(localName, namespace);
	}

    @Override
    public void attachChild(int namespaceId, int localElement, ChildElement3 child) {
		super.attachChild(namespaceId, localElement, child);
	}

    public void setValue(EnumValue value) {
		this.value = value;
	}

    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		String value = attributes.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"val");
		if (value != null) {
			setValue(EnumValue.fromValue(value));
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
