/*
 * Records the id attribute from the officeDocument relationships namespace when the element
 * starts; id stays null if the attribute is absent, and children are left to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelationshipIdElement extends ElementBase {

	public String id;

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {

		// The lookup uses namespace URI plus local name, so any prefix bound to that URI matches.
		String relationshipId = attributes.getValue(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if (relationshipId != null)
			setId(relationshipId);

		super.startElement(uri, localName, qName, attributes);
	}

	public RelationshipIdElement(int rootHash, int parentHash) {
		super(rootHash, parentHash);
	}

	@Override
	public void attachChild(int rootHash, int parentHash, final ChildElement3 element) {
		super.attachChild(rootHash, parentHash, element);
	}

}
