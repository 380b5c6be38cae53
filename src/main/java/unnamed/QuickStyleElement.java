/*
 * Captures the val attribute of an element as a Boolean through BoolValue when the element starts,
 * and passes children and the start event on to the base class unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * <p>QuickStyleElement class.</p>
 *
 */
public class QuickStyleElement extends ElementBase {

    /**
     * Value of the <code>val</code> attribute.
     */
    public Boolean enabled;

	/**
	 * <p>Constructor for QuickStyleElement.</p>
	 *
	 * @param namespace a int.
	 * @param type a int.
	 */
	public QuickStyleElement(int namespace, int type) {
		super(namespace, type);
	}

	/**
	 * <p>setEnabled.</p>
	 *
	 * @param val a {@link java.lang.Boolean} object.
	 */
	public void setEnabled(Boolean val) {
		enabled = val;
	}

	/** {@inheritDoc} */
    @Override
	public void attachChild(int namespace, int type, ChildElement3 child) {
		super.attachChild(namespace, type, child);
	}

	/** {@inheritDoc} */
    @Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// The attribute is read by its unqualified name, with no namespace URI.
		String attributeValue = attributes.getValue("val");

		// An absent attribute leaves enabled as it was, which is null unless it was set earlier.
		if (attributeValue != null) {
			setEnabled(BooleanParser.valueOf(attributeValue));
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
