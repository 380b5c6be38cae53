/*
 * Captures the val attribute of an element's start tag into value, leaving value untouched when
 * the attribute is absent, then lets ElementBase handle the event; children go straight to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElementHandler3 extends ElementBase {
	public String value;

	public ValueElementHandler3(int i, int j) {
		super(i, j);
	}

	@Override
	public void attachChild(int i, int j, ChildElement3 child) {
		super.attachChild(i, j, child);
	}

	public void setValue(String s) {
		value = s;
	}

	@Override
	public void startElement(String s, String s1, String s2, Attributes attributes) {
		String s3 = null;
		if ((s3 = attributes.getValue("val")) != null) {
			setValue(s3);
		}
		super.startElement(s, s1, s2, attributes);
	}
}
