/*
 * SAX element that reads optional unqualified idx and val attributes into a long index and a
 * double value, then passes the start event to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IndexedValueElement extends ElementBase {
	public long index;

	public double value;

	public IndexedValueElement(int namespace, int tid) {
		super(namespace, tid);
	}

	@Override
	public void attachChild(int namespace, int tid, ChildElement3 e) {
		super.attachChild(namespace, tid, e);
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public void setValue(double value) {
		this.value = value;
	}

	@Override
	public void startElement(String uri, String name, String qName, Attributes atts) {
		String str;
		// An absent attribute leaves its field unchanged; malformed text makes parseLong or
		// parseDouble throw NumberFormatException before the base handler runs.
		str = atts.getValue("idx");
		if (str != null)
			setIndex(Long.parseLong(str));
		str = atts.getValue("val");
		if (str != null)
			setValue(Double.parseDouble(str));
		super.startElement(uri, name, qName, atts);
	}
}
