package unnamed;

import org.xml.sax.Attributes;

/**
 * Holds the string from the "val" attribute; when the attribute is absent the value stays null.
 */
public class StringValueNode extends XmlElement3 {

	public String value;

	/**
	 * @param prefix
	 *            the namespace prefix
	 * @param baseName
	 *            the base name
	 */
	public StringValueNode(int prefix, int baseName) {
		super(prefix, baseName);
	}

	@Override
	public void attachChild(int prefix, int baseName, ChildElement3 child) {
		// Adds nothing; every child goes to the superclass.
		super.attachChild(prefix, baseName, child);
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
		String value = attributes.getValue("val");
		if (value != null) {
			setValue(value);
		}
		super.startElement(namespaceURI, localName, qName, attributes);
	}
}
