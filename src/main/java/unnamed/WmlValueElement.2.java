/*
 * Element that stores the namespaced val attribute of its start tag as a plain string, leaving all
 * child handling to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Element discribing a WordprocessingML value.
 *
 */
public class WmlValueElement extends ElementBase {
	
	/**
	 * Value of the element.
	 */
	public String value;

	/**
	 * Default constructor.
	 * 
	 * @param codePage codePage id
	 * @param elementId element id
	 */
	public WmlValueElement(int codePage, int elementId) {
		super(codePage, elementId);
	}
	
	@Override
	public void attachChild(int nsTag, int tag, ChildElement3 child) {
		super.attachChild(nsTag, tag, child);
	}
	
	/**
	 * Sets the value of the element.
	 * 
	 * @param value textual representation of the element's value
	 */
	public void setValue(String value) {
		
		this.value = value;
		
	}
	
	@Override
	public void startElement(String uri, String localname, String rawname, Attributes attributes) {
		
		// Only a val attribute in the WordprocessingML main namespace is read. An unqualified val,
		// one in another namespace, or a missing one leaves value as it was.
		String valueStr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		
		if (valueStr != null) {
			setValue(valueStr);
		}
		
		// ElementBase.startElement still runs for every start tag, whether or not val was present.
		super.startElement(uri, localname, rawname, attributes);
		
	}
	
}
