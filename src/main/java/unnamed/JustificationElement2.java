/*
 * Handler that reads a vertical alignment from the wordprocessing-namespace val attribute at start
 * and passes everything else to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class JustificationElement2 extends ElementBase {
	public VerticalAlign verticalAlignment;
	
	public JustificationElement2(int ns, int id) {
		super(ns, id);
	}
	
	@Override
	public void attachChild(int ns, int id, ChildElement3 obj) {
		super.attachChild(ns, id, obj);
	}
	
	public void setVerticalAlignment(VerticalAlign verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
		// Only the namespaced val is read, so when it is absent verticalAlignment stays null. How
		// an unknown token is handled is decided by VerticalAlign.fromValue.
		String val = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (val != null) {
			setVerticalAlignment(VerticalAlign.fromValue(val));
		}
		super.startElement(namespaceURI, localName, qName, atts);
	}
}
