/*
 * SAX element that keeps the val attribute from the Office Math namespace as a string and passes
 * the start event on to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MathValueElement5 extends ElementBase {
	public String val;

	public MathValueElement5(int namespace, int tid) {
		super(namespace, tid);
	}

	@Override
	public void attachChild(int namespace, int tid, ChildElement3 e) {
		super.attachChild(namespace, tid, e);
	}

	public void setVal(String val) {
		this.val = val;
	}

	@Override
	public void startElement(String uri, String name, String qName, Attributes atts) {
		String str;
		// Only the namespace-qualified val is read; an unqualified val leaves the field unchanged.
		str = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		if (str != null)
			setVal(str);
		super.startElement(uri, name, qName, atts);
	}
}
