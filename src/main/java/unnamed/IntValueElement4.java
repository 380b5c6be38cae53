/*
 * Element handler that takes an integer from the math-namespace val attribute at start and
 * otherwise leaves all work to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IntValueElement4 extends ElementBase {
	public int value;
	
	public IntValueElement4(int ns, int id) {
		super(ns, id);
	}
	
	@Override
	public void attachChild(int ns, int id, ChildElement3 obj) {
		super.attachChild(ns, id, obj);
	}
	
	public void setValue(int value) {
		this.value = value;
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
		// Only the namespaced attribute is read. An absent one leaves value at 0, and a
		// non-integer throws NumberFormatException from parseInt.
		String val = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		if (val != null) {
			setValue(Integer.parseInt(val));
		}
		super.startElement(namespaceURI, localName, qName, atts);
	}
}
