/*
 * XML element that records a fullScrn attribute as a Boolean and keeps one child, namespace 24 tag
 * 409, as its MediaProperties.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FullScreenElement extends XmlElement3
{

	public MediaProperties			shapeProperties;

	public Boolean			fullScreen;

	public FullScreenElement(int defaultNS, int tag) {
		super(defaultNS, tag);
	}

	public void setFullScreen(Boolean val) {
		fullScreen = val;
	}

	/**
	 * Only namespace 24, tag 409 is kept here, cast to MediaProperties; any other child falls
	 * through to the superclass.
	 */
	public void attachChild(int ns, int tag, ChildElement3 val) {
		switch (ns) {
		case 24:
			switch (tag) {
			case 409:
				setShapeProperties((MediaProperties) val);
				return;
			}
		}
		super.attachChild(ns, tag, val);
	}

	public void setShapeProperties(MediaProperties val) {
		shapeProperties = val;
	}

	/**
	 * fullScrn is read before super.startElement runs; without the attribute, fullScreen stays
	 * null.
	 */
	public void startElement(String uri, String localName, String qName, Attributes attrs) {
		String v;

		v = attrs.getValue("fullScrn");
		if (v != null)
			setFullScreen(BooleanParser
					.valueOf(v));
		super.startElement(uri, localName, qName, attrs);
	}

}
