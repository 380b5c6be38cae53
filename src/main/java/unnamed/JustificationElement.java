/*
 * Reads the wordprocessing "val" attribute when an element starts, converts it through
 * EnumValue.fromValue into the justification field, and then runs the superclass start handling.
 * The field stays null when the attribute is absent.
 */
package unnamed;

import org.xml.sax.Attributes;

public class JustificationElement extends ElementBase {
	public EnumValue justification;

	public JustificationElement(final int namespace, final int element) {
		super(namespace, element);
	}

	@Override
	public void attachChild(final int namespace, final int element, final ChildElement3 child) {
		super.attachChild(namespace, element, child);
	}

	public void setJustification(final EnumValue v) {
		this.justification = v;
	}

	@Override
	public void startElement(final String namespaceURI, final String localName, final String qualifiedName, final Attributes attrs) {
		// The lookup is namespace-qualified, so an unqualified "val" attribute is not read.
		String propJustification = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (propJustification != null)
			setJustification(EnumValue.fromValue(propJustification));

		// Runs after the justification is set.
		super.startElement(namespaceURI, localName, qualifiedName, attrs);
	}
}
