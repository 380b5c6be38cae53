/*
 * Element that records the relationship id from its start tag and leaves all child handling to
 * Element2.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * An element that carries a relationship id.
 */
public class ContentPartElement extends XmlElement3 {

	public String id;

	/**
	 * Create a contentPart element.
	 * 
	 * @param namespaceID
	 *            Namespace id
	 * @param localID
	 *            Local id
	 */
	public ContentPartElement(final int namespaceID, final int localID) {
		super(namespaceID, localID);
	}

	@Override
	public void addChild(final int namespaceIndex2, final int localIndex2, final ChildElement3 peg) {
		// No children are handled here; every one goes to Element2.
		super.addChild(namespaceIndex2, localIndex2, peg);
	}

	public void setId(final String did) {
		this.id = did;
	}

	@Override
	public void startElement(final String uri, final String localName, final String qNamei, final Attributes attrs) {
		// Looked up by namespace URI and local name, which needs a namespace-aware parser; without
		// one the id is not found and the field stays null.
		String attr = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if (attr != null) {
			setId(attr);
		}
		super.startElement(uri, localName, qNamei, attrs);
	}


}
