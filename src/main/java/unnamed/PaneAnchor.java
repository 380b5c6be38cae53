/*
 * Reads two relationship ids, topLeft and topRight, from relationships-namespace attributes and
 * keeps them as raw strings. It adds no child handling of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PaneAnchor extends RelationshipElement6 {

	public PaneAnchor(int grp, int rel) {
		super(grp, rel);
	}

	public String topLeft;
	public String topRight;
	
	public void setTopLeft(String id) {
		this.topLeft = id;
		
	}

	public void setTopRight(String id) {
		this.topRight = id;
		
	}

	@Override
	public void attachChild(int grp, int code, ChildElement3 child) {
		super.attachChild(grp, code, child);
	}
	
	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		
		// The lookup uses namespace and local name, so an unqualified topLeft attribute is
		// ignored. Both values are stored before super.startElement runs.
		String v1 = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "topLeft");
		if (v1 != null) {
			setTopLeft(v1);
			
		}
		
		v1 = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "topRight");
		if (v1 != null) {
			setTopRight(v1);
			
		}
		
		super.startElement(uri, localName, name, attributes);
	}
	

}
