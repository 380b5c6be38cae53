/*
 * Holds a start and end pair of long values, read from the "st" and "end" attributes when the
 * element opens, before the base class takes the element over.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ClipRangeElement extends XmlElement3 {

	public long end;
	public long start;

	public ClipRangeElement(int xmlNsIndex, int localNameIndex) {
		super(xmlNsIndex, localNameIndex);
	}

	@Override
	public void attachChild(int xmlNsIndex, int localNameIndex, ChildElement3 wordElement) {
		super.attachChild(xmlNsIndex, localNameIndex, wordElement);
	}

	public void setEnd(long l) {
		end = l;
	}

	public void setStart(long l) {
		start = l;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attrList) {
		String value = null;
		// Each attribute is optional, and an absent one leaves its field at 0 or at its last
		// value. Text that is not a decimal long makes Long.parseLong throw NumberFormatException
		// before super.startElement runs.
		if (null != (value = attrList.getValue("end"))) {
			setEnd(Long.parseLong(value));
		}
		if (null != (value = attrList.getValue("st"))) {
			setStart(Long.parseLong(value));
		}
		super.startElement(uri, localName, qName, attrList);
	}
}
