/*
 * Reads a reference string r and a numeric style index s from an element's attributes, then defers
 * to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CellStyleRefElement extends ElementBase {

	/**
	 * Stays 0 when the s attribute is absent, the same as an explicit s of 0.
	 */
	public long styleIndex;
	public String reference;

	public CellStyleRefElement(int nsId, int tagId) {
		super(nsId, tagId);
	}

	public void setStyleIndex(long index) {
		this.styleIndex = index;
	}

	@Override
	public void attachChild(final int nsId, final int tagId, ChildElement3 child) {
		switch (nsId) {
			default:
				super.attachChild(nsId, tagId, child);
		}
	}

	public void setReference(String refValue) {
		this.reference = refValue;
	}

	@Override
	public void startElement(String uri, String lName, String qName, Attributes attrs) {
		String refValue = attrs.getValue("r");
		if (refValue != null) {
			setReference(refValue);
		}
		String styleIndexValue = attrs.getValue("s");
		if (styleIndexValue != null) {
			// Long.parseLong throws NumberFormatException on non-numeric text, so
			// super.startElement is then skipped.
			long parsedValue = Long.parseLong(styleIndexValue);
			setStyleIndex(parsedValue);
		}
		super.startElement(uri, lName, qName, attrs);
	}
}
