/*
 * XML element whose startElement reads an optional restart attribute into a Long before the base
 * class handles the element; attachChild only delegates.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RestartSetting extends XmlElement3 {

	public Long restart;

	public RestartSetting(int h, int w) {
		super(h, w);
	}

    @Override
    public void attachChild(int h, int w, ChildElement3 item) {
        super.attachChild(h, w, item);
    }

	public void setRestart(Long value) {
		restart = value;
	}

    @Override
    public void startElement(String uri, String localName, String qname, Attributes attributes) {
        String sval;

        sval = attributes.getValue("restart");
        // Without the attribute, restart stays null.
        if (sval != null) {
        	setRestart(getLong(sval));
        }
        super.startElement(uri, localName, qname, attributes);
    }

	
}
