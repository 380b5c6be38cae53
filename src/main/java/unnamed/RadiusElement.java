/*
 * Reads the "rad" attribute of an element's start tag into m_radius as a long, then lets the base
 * class handle the tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RadiusElement extends ElementBase {

	public RadiusElement(int namespaceId, int elemId) {
		super(namespaceId, elemId);
	}

	public void setRadius(long val) {
		m_radius = val;
	}

	@Override
	public void attachChild(int namespaceId, int elemId, ChildElement3 elem) {
		super.attachChild(namespaceId, elemId, elem);
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attrs) {
		String radCornerVal = attrs.getValue("rad");
		if (radCornerVal != null) {
			// A missing attribute leaves m_radius at 0, and non-integer text throws
			// NumberFormatException.
			setRadius(java.lang.Long.parseLong(radCornerVal));
		}
		super.startElement(namespaceUri, localName, qName, attrs);
	}

	public long m_radius;
}
