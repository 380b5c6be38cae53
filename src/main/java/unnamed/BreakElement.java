/*
 * Holds the clear and type attributes of a break element. Each is read from the WordprocessingML
 * namespace and converted through BorderSide.fromValue or BreakType.fromValue. Each is set only
 * when present, and this happens before the base class handles the start tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BreakElement extends ElementBase{

	public BorderSide clearType;
	public BreakType breakType;
	public BreakElement(int topNs, int elmType) {
		super(topNs, elmType);
	}
	@Override
	public void attachChild(int kNsIndex, int kElementIndex, ChildElement3 childElement) {
		// Every namespace index falls through to the default, so the base class attaches all
		// children.
		switch (kNsIndex) {		
			default:
				super.attachChild(kNsIndex, kElementIndex, childElement);
		}
	}
	public void setBreakType(BreakType param) {
		breakType = param;
	}
	public void setClearType(BorderSide param) {
		clearType = param;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attrs) {		
		String _attr_val;
		_attr_val = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "clear");
		if (_attr_val != null) {
			setClearType(BorderSide.fromValue(_attr_val));
		}
		_attr_val = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
		if (_attr_val != null) {
			setBreakType(BreakType.fromValue(_attr_val));
		}
		super.startElement(uri, localName, qName, attrs);
	}
}
