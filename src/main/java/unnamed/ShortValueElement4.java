/*
 * Element handler that parses an optional "val" attribute into a Short with parseShortObject and
 * stores it before the base class handles the tag. Children go straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShortValueElement4 extends ElementBase{
	public ShortValueElement4(int namespaceIndex, int tagIndex) {
		super(namespaceIndex,tagIndex);
	}
	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {
		super.attachChild(namespaceIndex,localNameIndex, child);
	}
	public void startElement(String namespaceURI, String localName,String qName, Attributes atts) {
		String val = atts.getValue("val");
		if(val!=null){
			setShortValue(parseShortObject(val));
		}
		super.startElement( namespaceURI,  localName, qName,  atts);
	}
	/**
	 * Null when the start tag carried no val attribute.
	 */
	public Short shortValue;
	public void setShortValue(Short shortValue){
		this.shortValue = shortValue;
	}
}
