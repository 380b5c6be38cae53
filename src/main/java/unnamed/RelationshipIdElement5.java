/*
 * SAX element that records the namespaced relationship id attribute, then passes the start event
 * to its base class, which also handles all children.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Element carrying an 'r:id' relationship reference.
 */
public class RelationshipIdElement5 extends ElementBase {
	public String id;

	public RelationshipIdElement5(int i1, int i) {
		super(i1, i);
	}

	/**
	 * Sets the value of id
	 *
	 * @param id the new value
	 */
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void attachChild(int e5, int e4, ChildElement3 el) {
		super.attachChild(e5, e4, el);
	}

	@Override
	public void startElement(String uri, String localname,
							 String qname, Attributes atts) {
		String id = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		// An absent attribute leaves any previously set id unchanged.
		if (id != null) {
			setId(id);
		}
		super.startElement(uri, localname, qname, atts);
	}
}
