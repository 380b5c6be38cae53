package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the "attr" children of an element and reports the first one as this element's object.
 */
final class AttributeCollector extends XmlElement{
	AttributeCollector(String name, XmlElement parent) {
		super(name, parent);
		attributes = new ArrayList();
	}

	@Override
	protected void addAttribute(String name, Object value) {
		// Values under any other name are ignored.
		if (!name.equals("attr"))	return;

		attributes.add(value);
	}

	@Override
	protected void endElement() {
		// Throws IndexOutOfBoundsException when the element has no "attr" child; any later values
		// are dropped.
		setObject((LdapAttribute)attributes.get(0));
	}

	@Override
	protected void startAttributes() {
		addChildHandler(LdapAttribute.createHandler("attr", this));
	}

	List attributes;
}
