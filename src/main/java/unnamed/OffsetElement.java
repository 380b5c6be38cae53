/*
 * Stores the dx, dy and dz attributes as raw strings when the element opens, leaving any absent
 * one null, and then calls the base startElement.
 */
package unnamed;

import org.xml.sax.Attributes;

public class OffsetElement extends ElementBase {
	public String offsetX;
	public String offsetY;
	public String offsetZ;

	public OffsetElement(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		super.attachChild(namespaceId, elementId, child);
	}

	public void setOffsetX(String offset) {
		this.offsetX = offset;
	}

	public void setOffsetY(String string) {
		this.offsetY = string;
	}

	public void setOffsetZ(String string) {
		this.offsetZ = string;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Attributes are matched by name with no namespace and are kept unparsed, so units and
		// validity are left to whoever reads them.
		String dx = attributes.getValue("dx");
		if (dx != null) {
			this.setOffsetX(dx);
		}

		String dy = attributes.getValue("dy");
		if (dy != null) {
			this.setOffsetY(dy);
		}

		String dz = attributes.getValue("dz");
		if (dz != null) {
			setOffsetZ(dz);
		}

		super.startElement(uri, localName, qName, attributes);
	}


}
