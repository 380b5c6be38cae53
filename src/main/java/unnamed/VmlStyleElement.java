/*
 * Reads colour and extension attributes from a shape style tag. The colours are stored as raw
 * strings with no parsing, and every field stays null when its attribute is absent.
 */
package unnamed;

import org.xml.sax.Attributes;

public class VmlStyleElement extends ElementBase {

	public AccessMode extension;

	public String strokeColor;

	public String shadowColor;

	public String fillColor;

	public String extrusionColor;

	public VmlStyleElement(int namespace, int element) {
		super(namespace, element);
	}

	public void setFillColor(String fillColor) {
		this.fillColor = fillColor;
	}

	public void setStrokeColor(String strokeColor) {
		this.strokeColor = strokeColor;
	}

	@Override
	public void attachChild(int namespace, int element, ChildElement3 data) {
		super.attachChild(namespace, element, data);
	}

	public void setExtension(AccessMode extension) {
		this.extension = extension;
	}

	public void setExtrusionColor(String extrusionColor) {
		this.extrusionColor = extrusionColor;
	}

	public void setShadowColor(String shadowColor) {
		this.shadowColor = shadowColor;
	}

    @Override
    public void startElement(String namespaceURI,
            String localName,
            String qName,
            Attributes atts) {
        String value;
        // ext is the only attribute looked up with a namespace and the only one turned into a
        // typed value.
        value = atts.getValue("urn:schemas-microsoft-com:vml", "ext");
        if (value != null) {
            setExtension(AccessMode.fromValue(value));
        }
        // The colour attributes use all-lowercase names and are looked up without a namespace, so
        // differently cased names are not found.
        value = atts.getValue("extrusioncolor");
        if (value != null) {
            setExtrusionColor(value);
        }
        value = atts.getValue("fillcolor");
        if (value != null) {
            setFillColor(value);
        }
        value = atts.getValue("shadowcolor");
        if (value != null) {
            setShadowColor(value);
        }
        value = atts.getValue("strokecolor");
        if (value != null) {
            setStrokeColor(value);
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
