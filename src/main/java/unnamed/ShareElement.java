/*
 * Element that reads five optional attributes into string fields before passing the start event to
 * XmlElement3: display, the relationships id, location, ref and tooltip. attachChild adds nothing
 * beyond the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShareElement extends XmlElement3 {

	public String refValue;
	public String displayValue;
	public String tooltipValue;
	public String id;
	public String location;

	public ShareElement(int uri, int localName) {
		super(uri, localName);
	}

	public void setLocation(String loc) {
		location = loc;
	}

	public void setRef(String s) {
		refValue = s;
	}

	@Override
	public void attachChild(int uri, int localName, ChildElement3 children) {
		super.attachChild(uri, localName, children);
	}

	public void setTooltip(String s) {
		tooltipValue = s;
	}

	public void setDisplay(String disp) {
		displayValue = disp;
	}

	public void setId(String s) {
		id = s;
	}

	@Override
	public void startElement(String s, String s1, String s2, Attributes xAtt) {
		String s3 = xAtt.getValue("display");
		if (s3 != null)
			setDisplay(s3);

		// The id attribute is looked up by its relationships namespace URI and not by prefix. The
		// other four are read by plain name, and an absent attribute leaves its field unchanged.
		String id = xAtt.getValue(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
				"id");
		if (id != null)
			setId(id);

		String location = xAtt.getValue("location");
		if (location != null)
			setLocation(location);

		String s4 = xAtt.getValue("ref");
		if (s4 != null)
			setRef(s4);

		String s5 = xAtt.getValue("tooltip");
		if (s5 != null)
			setTooltip(s5);

		super.startElement(s, s1, s2, xAtt);
	}
}
