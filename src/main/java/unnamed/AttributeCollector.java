/*
 * Gathers the values passed up by child "attr" elements into a list during parsing and, when the
 * element ends, sets the first collected value, cast to LdapAttribute, as this handler's result
 * object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class AttributeCollector extends DirectoryXmlHandler{
	AttributeCollector(String name, DirectoryXmlHandler parent) {
		super(name, parent);
		attributes = new ArrayList();
	}

	@Override
	protected void handleChild(String name, Object value) {
		if (!name.equals("attr"))	return;

		attributes.add(value);
	}

	@Override
	protected void endElement() {
		setObject((LdapAttribute)attributes.get(0));
	}

	@Override
	protected void registerChildHandlers() {
		addChildHandler(new NamedBinaryArray("attr", this));
	}

	List attributes;
}
