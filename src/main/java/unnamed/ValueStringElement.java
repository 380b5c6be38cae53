/*
 * Captures the val attribute of an XML element into a public string when the parser reports the
 * element's start, then lets the base class do its own start handling.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * <p>ValueStringElement class.</p>
 *
 */
public class ValueStringElement extends ElementBase {
    /**
     * Value of the <code>val</code> attribute.
     */
    public String value;

	/**
	 * <p>Constructor for ValueStringElement.</p>
	 *
	 * @param namespace a int.
	 * @param type a int.
	 */
	public ValueStringElement(int namespace, int type) {
		super(namespace, type);
	}

	/** {@inheritDoc} */
    @Override
	public void attachChild(int namespace, int type, ChildElement3 child) {
		// No child is kept here; every child goes straight to the base class.
		super.attachChild(namespace, type, child);
	}

	/**
	 * <p>setValue.</p>
	 *
	 * @param val a {@link java.lang.String} object.
	 */
	public void setValue(String val) {
		this.value = val;
	}

	/** {@inheritDoc} */
    @Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// The attribute is looked up with its namespace URI, so an unqualified val attribute is
		// not picked up.
		String attributeValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");

		// When the attribute is absent, the previous value is kept; it is null unless something
		// set it earlier.
		if (attributeValue != null) {
			setValue(attributeValue);
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
