/*
 * Reads the val attribute of an XML element into a LineDashStyle when the SAX parser starts it.
 * Children and all other attributes are left to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement18 extends ElementBase {
    public LineDashStyle value;
    
    public ValueElement18(int namespaceURI, int localName) {
		super(namespaceURI, localName);
	}

    @Override
    public void attachChild(int _ns, int name, ChildElement3 child) {
        super.attachChild(_ns, name, child);
    }

    public void setValue(LineDashStyle value) {
        this.value = value;
    }

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attributes) {
		String tmp = null;
		tmp = attributes.getValue("val");
		// Without val, the value stays null.
		if (null != tmp) {
			this.setValue(LineDashStyle.fromValue(tmp));
		}
		super.startElement(namespaceURI, localName, qName, attributes);
	}

}
