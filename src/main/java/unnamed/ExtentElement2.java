package unnamed;

import org.xml.sax.Attributes;

public class ExtentElement2 extends XmlElement3 {
	/**
	 * cx and cy stay 0 when the attribute is absent.
	 */
	public int cx;
	public int cy;
	public String type;

	public ExtentElement2(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	public void setCx(int value) {
		this.cx = value;
	}

	public void setCy(int value) {
		this.cy = value;
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		super.attachChild(namespaceId, elementId, child);
	}

	public void setType(String value) {
		this.type = value;
	}

	@Override
	public void startElement(String namespace, String localName, String qName, Attributes attributes) {
		// Attributes are read without a namespace; Integer.parseInt throws NumberFormatException
		// on non-numeric cx or cy.
		String cx = attributes.getValue("cx");
		if(cx != null) {
			this.setCx(Integer.parseInt(cx));
		}

		String cy = attributes.getValue("cy");
		if(cy != null) {
			this.setCy(Integer.parseInt(cy));
		}

		String type = attributes.getValue("type");
		if(type != null) {
			this.setType(type);
		}

		super.startElement(namespace, localName, qName, attributes);
	}
}
