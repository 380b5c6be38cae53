/*
 * Element handler that reads an optional "val" attribute, converts it with EncValue.fromString and
 * stores it before the base class processes the tag. Children go straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class EncValueElement extends ElementBase{
	public EncValueElement(int namespaceIndex, int tagIndex) {
		super(namespaceIndex,tagIndex);
	}
	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {
		super.attachChild(namespaceIndex,localNameIndex, child);
	}
	public void startElement(String namespaceURI, String localName,String qName, Attributes atts) {
		String val = atts.getValue("val");
		if(val!=null){
			setEncValue(EncValue.fromString(val));
		}
		super.startElement( namespaceURI,  localName, qName,  atts);
	}
	/**
	 * Null when the start tag had no val attribute.
	 */
	public EncValue encValue;
	public void setEncValue(EncValue encValue){
		this.encValue = encValue;
	}
}
