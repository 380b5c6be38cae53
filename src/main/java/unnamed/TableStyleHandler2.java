/*
 * Holds a table style element's name and five show flags, taken from the attributes of its start
 * tag during SAX parsing; children and other events go on to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableStyleHandler2 extends ElementBase {
	public String name;
	public Boolean showColHeaders;
	public Boolean showColStripes;
	public Boolean showLastColumn;
	public Boolean showRowHeaders;
	public Boolean showRowStripes;

	public TableStyleHandler2(int i, int j) {
		super(i, j);
	}

	public void setShowColHeaders(Boolean boolean1) {
		showColHeaders = boolean1;
	}

	public void setShowColStripes(Boolean boolean1) {
		showColStripes = boolean1;
	}

	public void setShowLastColumn(Boolean boolean1) {
		showLastColumn = boolean1;
	}

	public void setShowRowHeaders(Boolean boolean1) {
		showRowHeaders = boolean1;
	}

	@Override
	public void attachChild(int i, int j, ChildElement3 child) {
		super.attachChild(i, j, child);
	}

	public void setShowRowStripes(Boolean boolean1) {
		showRowStripes = boolean1;
	}

	public void setName(String s) {
		name = s;
	}

	/**
	 * Each attribute is applied only when it is present, so a missing one leaves its field as it
	 * was, which is null on a fresh handler. Boolean text is converted by BooleanParser.valueOf, and
	 * the superclass call comes only after the fields are set.
	 */
	@Override
	public void startElement(String s, String s1, String s2, Attributes attributes) {
		String s3 = null;
		if ((s3 = attributes.getValue("name")) != null) {
			setName(s3);
		}
		if ((s3 = attributes.getValue("showColHeaders")) != null) {
			setShowColHeaders(BooleanParser.valueOf(s3));
		}
		if ((s3 = attributes.getValue("showColStripes")) != null) {
			setShowColStripes(BooleanParser.valueOf(s3));
		}
		if ((s3 = attributes.getValue("showLastColumn")) != null) {
			setShowLastColumn(BooleanParser.valueOf(s3));
		}
		if ((s3 = attributes.getValue("showRowHeaders")) != null) {
			setShowRowHeaders(BooleanParser.valueOf(s3));
		}
		if ((s3 = attributes.getValue("showRowStripes")) != null) {
			setShowRowStripes(BooleanParser.valueOf(s3));
		}
		super.startElement(s, s1, s2, attributes);
	}
}
