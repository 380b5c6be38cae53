/*
 * Holds two optional Boolean flags of a page setup element. They are read from the unqualified
 * autoPageBreaks and fitToPage attributes through BooleanParser.valueOf. An absent attribute
 * leaves its field null.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PageSetupProperties extends ElementBase{

	public Boolean autoPageBreaks;
	public Boolean fitToPage;
	public PageSetupProperties(int topNs, int elmType) {
		super(topNs, elmType);
	}
	@Override
	public void attachChild(int kNsIndex, int kElementIndex, ChildElement3 childElement) {
		// All namespace indexes take the default, so every child passes to the base class
		// unchanged.
		switch (kNsIndex) {		
			default:
				super.attachChild(kNsIndex, kElementIndex, childElement);
		}
	}
	public void setFitToPage(Boolean param) {
		fitToPage = param;
	}
	public void setAutoPageBreaks(Boolean param) {
		autoPageBreaks = param;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attrs) {		
		String _attr_val;
		_attr_val = attrs.getValue("autoPageBreaks");
		if (_attr_val != null) {
			setAutoPageBreaks(BooleanParser.valueOf(_attr_val));
		}
		_attr_val = attrs.getValue("fitToPage");
		if (_attr_val != null) {
			setFitToPage(BooleanParser.valueOf(_attr_val));
		}
		super.startElement(uri, localName, qName, attrs);
	}
}
