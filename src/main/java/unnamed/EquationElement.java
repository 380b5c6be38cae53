/*
 * Keeps the eqn attribute of an element when it starts and passes the same event on to
 * ElementBase. This class adds no children of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class EquationElement extends ElementBase {
	public String eqn;
	@Override
	public void attachChild(int contextNs, int tag, ChildElement3 object) {
		super.attachChild(contextNs, tag, object);
	}
	public void setEqn(String value) {
		eqn = value;
	}
	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
		String rv0;
		rv0 = attributes.getValue("eqn");
		// A missing eqn attribute leaves the field unchanged.
		if (rv0!=null) {
			setEqn(rv0);
		}
		super.startElement(namespaceUri, localName, qName, attributes);
	}
	public EquationElement(int id0, int id1) {
		super(id0,id1);
	}
}
