/*
 * Reads the rgb attribute of an element as hex through parseHexOrNull into a byte array, leaving
 * rgb null when the attribute is absent; all children go to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ColorElement2 extends ElementBase {

	public byte[] rgb;

	public ColorElement2(int nsId, int tagId) {
		super(nsId, tagId);
	}

	public void setRgb(byte[] rgbValue) {
		this.rgb = rgbValue;
	}

	@Override
	public void attachChild(final int nsId, final int tagId, ChildElement3 child) {
		switch (nsId) {
			default:
				super.attachChild(nsId, tagId, child);
		}
	}

	@Override
	public void startElement(String uri, String lName, String qName, Attributes attrs) {
		String rgbValue = attrs.getValue("rgb");
		if (rgbValue != null) {
			byte[] parsedValue = parseHexOrNull(rgbValue);
			setRgb(parsedValue);
		}
		super.startElement(uri, lName, qName, attrs);
	}
}
