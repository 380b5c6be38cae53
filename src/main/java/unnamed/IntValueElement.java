package unnamed;

import org.xml.sax.Attributes;

public class IntValueElement extends ElementBase {

	public int value;

	public IntValueElement(int version, int idx) {
		super(version, idx);
	}

	@Override
	public void attachChild(int version, int idx, ChildElement3 value) {
		super.attachChild(version, idx, value);
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public void startElement(String ns, String ln, String loc, Attributes attrs) {
		// "val" is parsed as a decimal int. If it is absent, value keeps 0 or its earlier value.
		// Malformed text throws NumberFormatException.
		String valueLoc = attrs.getValue("val");
		if (valueLoc != null)
			setValue(Integer.parseInt(valueLoc));
		super.startElement(ns, ln, loc, attrs);
	}

}
