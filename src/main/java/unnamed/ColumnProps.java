/*
 * Element that captures the relationships-namespace id attribute of its start tag and otherwise
 * defers to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Element describing a relationship reference.
 *
 */
public class ColumnProps extends ElementBase {
	
	/**
	 * Relationship ID.
	 */
	public String id;

	/**
	 * Default constructor.
	 * 
	 * @param codePage codePage id
	 * @param elementId element id
	 */
	public ColumnProps(int codePage, int elementId) {
		super(codePage, elementId);
	}
	
	@Override
	public void attachChild(int nsTag, int tag, ChildElement3 child) {
		super.attachChild(nsTag, tag, child);
	}
	
	/**
	 * Sets the reference ID.
	 * 
	 * @param id ID of the file within the package
	 */
	public void setId(String id) {
		
		this.id = id;
		
	}
	
	@Override
	public void startElement(String uri, String localname, String rawname, Attributes attributes) {
		
		// Only an id qualified with the relationships namespace is read, so an unqualified id is
		// ignored. A missing one leaves the field unchanged. This local id shadows the field that
		// setId writes.
		String id = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		
		if (id != null) {
			setId(id);
		}
		
		super.startElement(uri, localname, rawname, attributes);
		
	}
	
}
