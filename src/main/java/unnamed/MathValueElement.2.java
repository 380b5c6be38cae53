/*
 * Element that converts the math-namespace val attribute into a YAlign through YAlign.fromValue
 * and defers child handling to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Element describing a JustificationVal value.
 *
 */
public class MathValueElement extends ElementBase {
	
	/**
	 * Value of the element.
	 */
	public YAlign alignment;

	/**
	 * Default constructor.
	 * 
	 * @param codePage codePage id
	 * @param elementId element id
	 */
	public MathValueElement(int codePage, int elementId) {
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
	public void setAlignment(YAlign value) {
		
		this.alignment = value;
		
	}
	
	@Override
	public void startElement(String uri, String localname, String rawname, Attributes attributes) {
		
		// Only a val qualified with the Office math namespace is read. When it is missing,
		// alignment keeps its earlier value. Whatever fromValue returns for the given text is
		// stored unchanged.
		String valueStr = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		
		if (valueStr != null) {
			setAlignment(YAlign.fromValue(valueStr));
		}
		
		super.startElement(uri, localname, rawname, attributes);
		
	}
	
}
