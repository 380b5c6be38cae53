/*
 * Handles an element by gathering its "attr" children into a list in arrival order, then
 * publishing the first one through setObject when the element ends.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class AttributeElementHandler extends DirectoryXmlHandler {
	// collected "attr" child objects
	List attributes = new ArrayList();

	AttributeElementHandler(String qName, DirectoryXmlHandler parent) {
		super(qName, parent);
	}

	@Override
	protected void handleChild(String qName, Object attribute) {
		if (qName.equals("attr")) {
			attributes.add(attribute);
		}
	}

	@Override
	protected void endElement() {
		// At least one attr child is required, since an empty list makes get(0) throw; any after
		// the first are ignored.
		LdapAttribute first = (LdapAttribute) attributes.get(0);
		setObject(first);
	}

	@Override
	protected void registerChildHandlers() {
		NamedBinaryArray instance = new NamedBinaryArray("attr", this);
		addChildHandler(instance);
	}
}
