/*
 * Element node that copies the optional "h", "l" and "s" start-tag attributes into height, label
 * and state, then hands the tag to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LabelImageMessage extends ElementBase {
	public java.lang.String label;

	public int height;

	public String state;

	public LabelImageMessage(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {

		super.attachChild(namespaceId, elementId, child);

	}

	public void setHeight(int height) {

		this.height = height;

	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {

		String str;

		str = attributes.getValue("h");

		if (str != null) {
			// A non-numeric "h" makes parseInt throw before the label, the state or the base
			// startElement are handled. height stays 0 when "h" is absent.
			setHeight(Integer.parseInt(str));
		}

		str = attributes.getValue("l");

		if (str != null) {

			setLabel(str);

		}

		str = attributes.getValue("s");

		if (str != null) {

			setState(str);

		}

		super.startElement(uri, localName, qName, attributes);

	}

	public void setState(String state) {
		this.state = state;
	}

}
