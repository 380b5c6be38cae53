package unnamed;

import org.xml.sax.Attributes;

/**
 * An element class that accepts a val= attribute.
 */
public class ValueElement extends ElementBase {

	public ValueElement(int ns, int tag) {
		super(ns, tag);
	}

	public String value;

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public void attachChild(int ns, int tag,  ChildElement3 value) {
		super.attachChild(ns, tag, value);
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		String tmp;

		// Looked up by qualified name, so only an unprefixed val matches. A missing attribute
		// leaves value unchanged.
		tmp = attributes.getValue("val");
		if (tmp != null) {
			setValue(tmp);
		}
		super.startElement(uri, localName, name, attributes);
	}

}
