/*
 * Element that reads two optional attributes, bottomLeft and bottomRight, from the relationships
 * namespace when the element starts, and keeps them as raw strings.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ChartLayoutElement extends RelationshipElement6 {
	public String bottomLeft;
	public String bottomRight;

	public ChartLayoutElement(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		super.attachChild(namespaceId, elementId, child);
	}

	public void setBottomLeft(String str) {
		bottomLeft = str;
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
		// Only namespace-qualified attributes match, so an unqualified bottomLeft is ignored and
		// the field stays null. Both values are stored before the base class handles the element.
		String match = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "bottomLeft");
		if (match != null)
			setBottomLeft(match);

		match = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "bottomRight");
		if (match != null)
			setBottomRight(match);

		super.startElement(namespaceUri, localName, qName, attributes);
	}

	public void setBottomRight(String str) {
		bottomRight = str;
	}
}
