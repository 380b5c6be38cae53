/*
 * Element that captures the ref attribute of its start tag as a string and otherwise defers to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Element describing a Ref element.
 *
 */
public class RefElement extends ElementBase {
	
	/**
	 * Reference value.
	 */
	public String reference;

	/**
	 * Default constructor.
	 * 
	 * @param codePage codePage id
	 * @param elementId element id
	 */
	public RefElement(int codePage, int elementId) {
		super(codePage, elementId);
	}
	
	@Override
	public void attachChild(int nsTag, int tag, ChildElement3 child) {
		super.attachChild(nsTag, tag, child);
	}
	
	/**
	 * Sets the reference.
	 * 
	 * @param ref reference value
	 */
	public void setReference(String ref) {
		
		this.reference = ref;
		
	}
	
	@Override
	public void startElement(String uri, String localname, String rawname, Attributes attributes) {
		
		// The lookup goes by qualified name, so only an attribute written exactly as ref matches.
		// When absent, reference keeps its earlier value, null if never set.
		String ref = attributes.getValue("ref");
		
		if (ref != null) {
			setReference(ref);
		}
		
		super.startElement(uri, localname, rawname, attributes);
		
	}
	
}
