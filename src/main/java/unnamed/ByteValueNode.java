/*
 * Element that takes its byte value from the val attribute when the element starts and adds no
 * child handling of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ByteValueNode extends ElementBase {

	public Byte byteValue;

	public ByteValueNode(int namespace, int code) {
		super(namespace, code);
	}

	@Override
	public void attachChild(int namespace, int code, ChildElement3 child) {
	
			super.attachChild(namespace, code, child);
	}

	public void setByteValue(Byte byteValue) {
		this.byteValue = byteValue;
	}

	public void startElement(String uri, String localName, String name,
			Attributes atts) {
		 
			// If val is absent the field stays null. Either way the superclass still receives the
			// start event afterwards.
			String value = atts.getValue("val");
			if (value != null) {
				setByteValue(parseByte(value));
			}
		
		super.startElement(uri, localName, name, atts);
	}
}
