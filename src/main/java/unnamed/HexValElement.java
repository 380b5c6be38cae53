/*
 * Reads the val attribute when the element starts, converts it with ValueEnum.fromValue and stores
 * it; attachChild only defers to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class HexValElement extends ElementBase {
	public ValueEnum value;

    public HexValElement(int localName, int namespace) {
		super(localName, namespace);
	}

    @Override
    public void attachChild(int namespaceId, int localElement, ChildElement3 child) {
		super.attachChild(namespaceId, localElement, child);
	}

    public void setValue(ValueEnum value) {
		this.value = value;
	}

    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		// This is a lookup by qualified name, so only an attribute written exactly as val, without
		// a prefix, matches.
		String value = attributes.getValue("val");
		if (value != null) {
			setValue(ValueEnum.fromValue(value));
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
