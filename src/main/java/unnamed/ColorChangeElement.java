/*
 * Reads the amt and hue attributes of an XML element when the SAX parser starts it. amt is kept as
 * raw text, and hue is converted to an Integer through the inherited getInteger.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ColorChangeElement extends ElementBase {
    public String amount;
    public Integer hue;
    
    public ColorChangeElement(int namespaceURI, int localName) {
		super(namespaceURI, localName);
	}

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public void attachChild(int _ns, int name, ChildElement3 child) {
        super.attachChild(_ns, name, child);
    }

    public void setHue(Integer hue) {
        this.hue = hue;
    }
    
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
		String tmp = null;
		tmp = attributes.getValue("amt");
		// An absent attribute leaves its field unchanged, which is null on a new element.
		if(null != tmp) {
			this.setAmount(tmp);
		}
		tmp = attributes.getValue("hue");
		if(null != tmp) {
			this.setHue(this.getInteger(tmp));
		}
		super.startElement(namespaceURI, localName, qName, attributes);
	}
}
