/*
 * Reads an integer from an XML element's val attribute into value; children go unchanged to the
 * base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IntValueElement extends ElementBase {

	public int value;

	public IntValueElement(int namespaceId, int nameId) {
		super(namespaceId, nameId);
	}

	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 value) {
		super.attachChild(namespaceId, nameId, value);
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public void startElement(String ns, String ln, String loc, Attributes attrs) {
		String valueLoc = attrs.getValue("val");
		// An absent val leaves value as it was, 0 by default; a non-numeric one makes
		// Integer.parseInt throw.
		if (valueLoc != null)
			setValue(Integer.parseInt(valueLoc));
		super.startElement(ns, ln, loc, attrs);
	}

}
