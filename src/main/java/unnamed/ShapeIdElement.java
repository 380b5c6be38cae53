/*
 * Reads the spid attribute of an XML element into a public field when the element starts, then
 * lets ElementBase handle the rest. Children all go to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeIdElement extends ElementBase {

	// Attributes
	public String spid;

	@Override
	public void attachChild(int contextNs, int tag, ChildElement3 object) {
		super.attachChild(contextNs, tag, object);
	}

	public void setSpid(String value) {
		this.spid = value;
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
		String rv0;
		rv0 = attributes.getValue("spid");
		// Without a spid attribute the field keeps its earlier value.
		if (rv0!=null) {
			setSpid(rv0);
		}
		super.startElement(namespaceUri, localName, qName, attributes);
	}
	public ShapeIdElement(int id, int id2) {
		super(id,id2);
	}

}
