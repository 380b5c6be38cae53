/*
 * Element that captures the thresh attribute of its start tag as a string and otherwise defers to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Element describing a threshold value.
 *
 */
public class ThresholdElement extends ElementBase {
	
	/**
	 * Threshold value.
	 */
	public String threshold;

	/**
	 * Default constructor.
	 * 
	 * @param codePage codePage id
	 * @param elementId element id
	 */
	public ThresholdElement(int codePage, int elementId) {
		super(codePage, elementId);
	}
	
	@Override
	public void attachChild(int nsTag, int tag, ChildElement3 child) {
		super.attachChild(nsTag, tag, child);
	}
	
	/**
	 * Sets the threshold.
	 * 
	 * @param ref threshold value
	 */
	public void setThreshold(String ref) {
		
		this.threshold = ref;
		
	}
	
	@Override
	public void startElement(String uri, String localname, String rawname, Attributes attributes) {
		
		// The one-argument SAX getValue matches by qualified name, so only an attribute written
		// exactly as thresh is found. A missing one leaves threshold at its earlier value, null if
		// never set.
		String ref = attributes.getValue("thresh");
		
		if (ref != null) {
			setThreshold(ref);
		}
		
		super.startElement(uri, localname, rawname, attributes);
		
	}
	
}
