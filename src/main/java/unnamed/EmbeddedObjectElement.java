/*
 * Records two attributes of an element when it starts: a namespace-qualified "embed" value and an
 * unqualified "name". Both are stored as raw strings and stay null when absent. Child handling
 * adds nothing to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class EmbeddedObjectElement extends ElementBase {
	public String embedId;
	public String name;

	public EmbeddedObjectElement(final int namespace, final int element) {
		super(namespace, element);
	}

	@Override
	public void attachChild(final int namespace, final int element, final ChildElement3 child) {
		super.attachChild(namespace, element, child);
	}

	public void setEmbedId(final String v) {
		this.embedId = v;
	}

	public void setName(final String v) {
		this.name = v;
	}

	@Override
	public void startElement(final String namespaceURI, final String localName, final String qualifiedName, final Attributes attrs) {
		// Looks the attribute up by namespace URI and local name, so an unqualified "embed"
		// attribute, or one in another namespace, is not picked up.
		String propEmbedId = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "embed");
		if (propEmbedId != null)
			setEmbedId(propEmbedId);

		String propName = attrs.getValue("name");
		if (propName != null)
			setName(propName);

		// Called last, after both fields are set.
		super.startElement(namespaceURI, localName, qualifiedName, attrs);
	}
}
