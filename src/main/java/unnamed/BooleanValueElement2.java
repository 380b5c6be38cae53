/*
 * Keeps the Boolean read from an element's val attribute when the element starts, and hands every
 * child to the base class unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BooleanValueElement2 extends XmlElement3 {
	/**Value of the val attribute*/
	public Boolean value;
	public BooleanValueElement2(int namespace, int id) {
		super(namespace, id);
	}
	
	public void setValue(Boolean value){
		this.value = value;
	}

	@Override
	public void attachChild(int namespace, int id, ChildElement3 child) {
		super.attachChild(namespace, id, child);
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		// If val is absent, value keeps what it already held (null on a new instance), and the
		// base startElement runs after the attribute is read either way.
		String val = attributes.getValue("val");
		if(val!=null) setValue(BooleanParser.valueOf(val));
		super.startElement(uri, localName, qName, attributes);
	}
}
