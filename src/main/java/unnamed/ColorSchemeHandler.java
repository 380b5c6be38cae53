/*
 * Builds a parsed XML element that records an optional followColorScheme attribute and one
 * SlideListElement child. createChild makes that child for namespace 24, name 824, and attachChild
 * stores it. Every other child goes to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ColorSchemeHandler extends ElementBase {

	public BackgroundMode followColorScheme;

	public SlideListElement colorElement;

	public ColorSchemeHandler(int uri, int localName) {
		super(uri, localName);
	}

	@Override
	public ChildElement3 createChild(int uri, int localName) {
		if(uri == 24) {
			switch(localName) {
			case 824: return new SlideListElement(uri, localName);
			}
		}
		return super.createChild(uri, localName);
	}

	@Override
	public void attachChild(int uri, int localName, ChildElement3 child) {
		if(uri == 24) {
			switch(localName) {
			case 824: setColorElement((SlideListElement)child);
				return;
			}
		}
		super.attachChild(uri, localName, child);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) {
		String value;
		// A missing attribute leaves followColorScheme unchanged, and the attribute is read before
		// the base class sees the start tag.
		if((value = atts.getValue("followColorScheme")) != null) {
			setFollowColorScheme(BackgroundMode.fromXmlValue(value));
		}
		super.startElement(uri, localName, qName, atts);
	}

	/**
	 * Sets the value of the followColorScheme property.
	 */
	public void setFollowColorScheme(BackgroundMode value) {
		followColorScheme = value;
	}

	/**
	 * Sets the value of the colorElement property.
	 */
	public void setColorElement(SlideListElement value) {
		colorElement = value;
	}
}
