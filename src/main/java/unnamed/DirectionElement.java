/*
 * Element handler that reads an optional "dir" attribute, converts it through Direction4.fromValue
 * and stores it before the base class processes the start tag. Children are passed straight to the
 * base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DirectionElement extends ElementBase{
	public DirectionElement(int namespaceIndex, int tagIndex) {
		super(namespaceIndex,tagIndex);
	}
	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {
		super.attachChild(namespaceIndex,localNameIndex, child);
	}
	public void startElement(String namespaceURI, String localName,String qName, Attributes atts) {
		String dir = atts.getValue("dir");
		if(dir!=null){
			setDirection(Direction4.fromValue(dir));
		}
		super.startElement( namespaceURI,  localName, qName,  atts);
	}
	/**
	 * Stays null when the start tag carried no dir attribute.
	 */
	public Direction4 direction;
	public void setDirection(Direction4 direction){
		this.direction = direction;
	}
	
}
