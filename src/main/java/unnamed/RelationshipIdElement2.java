/*
 * Captures an element's relationships-namespace id attribute into id, and leaves children and all
 * other start handling to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelationshipIdElement2 extends ElementBase {
	public String id;

	public RelationshipIdElement2(int elementNum, int schemaNum) {
		super(elementNum, schemaNum);
	}

	@Override
	public void attachChild(int kind, int id, ChildElement3 newChild) {
		super.attachChild(kind, id, newChild);
	}

	public void setId(String newValue) {
		id = newValue;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) {
		String s;
		// The lookup uses namespace URI and local name, so whatever prefix the document uses does
		// not matter.
		if ((s = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id")) != null)
			setId(s);
		super.startElement(namespaceURI, localName, qName, attrs);
	}
}
