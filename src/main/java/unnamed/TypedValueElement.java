/*
 * Reads the type and val attributes of an element into public fields as the element starts, then
 * lets the superclass continue its own start handling. The type text is converted through
 * ValueType.fromValue, while val is kept as the raw string. Children are attached exactly as in
 * the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * An element class that accepts type= and val= attributes.
 */
public class TypedValueElement extends ElementBase {

	public TypedValueElement(int ns, int tag) {
		super(ns, tag);
	}

	public String value;
	public ValueType type;

	public void setType(ValueType type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public void attachChild(int ns, int tag, ChildElement3 value) {
		super.attachChild(ns, tag, value);
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		String tmp;
		// Both attributes are looked up only in the WordprocessingML main namespace; an attribute
		// that is absent leaves the current field unchanged.
		tmp = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
		if (tmp != null) {
			setType(ValueType.fromValue(tmp));
		}
		tmp = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (tmp != null) {
			setValue(tmp);
		}
		// Runs after both fields are set, so superclass start handling already sees them.
		super.startElement(uri, localName, name, attributes);
	}

}
