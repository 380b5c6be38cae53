/*
 * Stores the unqualified spid attribute as a string before handing the element on to the
 * superclass; attachChild adds nothing of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads the {@code spid} attribute of an element.
 */
public class ShapeIdElement2 extends XmlElement3 {

	public String shapeId;

	public ShapeIdElement2(int parentToken, int tokenId) {
		super(parentToken, tokenId);
	}

	@Override
	public void attachChild(int parentToken, int tokenId, ChildElement3 child) {
		super.attachChild(parentToken, tokenId, child);
	}

	public void setShapeId(String v) {
		shapeId = v;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Looked up without a namespace URI; a missing spid leaves shapeId unchanged.
		String str = attributes.getValue("spid");
		if (str != null) {
			setShapeId(str);
		}
		super.startElement(uri, localName, qName, attributes);
	}

}
