/*
 * Holds the attributes of one XML element that describes a change to a cell, filled in from SAX
 * attributes when the element starts. startElement copies each attribute that is present into its
 * field through the setters. It converts flags with BooleanParser, lengths with getLong and
 * sheetId with Long.parseLong, then calls the base class. Attributes that are absent leave their
 * fields null, and sheetId 0.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * CellChangeElement
 */
public class CellChangeElement extends XmlElement3 {
	public String guid;
	public EditAction action;
	/**
	 * This field is a primitive, so an absent sheetId attribute leaves it at 0, unlike the
	 * nullable wrapper fields.
	 */
	public long sheetId;
	public Boolean alwaysShow;
	public String author;
	public String cell;
	public Boolean hiddenColumn;
	public Boolean hiddenRow;
	public Long newLength;
	public Boolean old;
	public Long oldLength;

	public CellChangeElement(final int nsindex, final int index) {
		super(nsindex, index);
	}

	public void setAuthor(final String value) {
		this.author = value;
	}

	public void setCell(final String value) {
		this.cell = value;
	}

	public void setNewLength(final Long value) {
		this.newLength = value;
	}

	public void setOldLength(final Long value) {
		this.oldLength = value;
	}

	public void setGuid(final String value) {
		this.guid = value;
	}

	public void setAlwaysShow(final Boolean value) {
		this.alwaysShow = value;
	}

	public void setHiddenColumn(final Boolean value) {
		this.hiddenColumn = value;
	}

	@Override
	public void attachChild(final int nsindex, final int index,
			final ChildElement3 parser) {
		super.attachChild(nsindex, index, parser);
	}

	public void setAction(final EditAction value) {
		this.action = value;
	}

	public void setHiddenRow(final Boolean value) {
		this.hiddenRow = value;
	}

	public void setOld(final Boolean value) {
		this.old = value;
	}

	public void setSheetId(final long value) {
		this.sheetId = value;
	}

	@Override
	public void startElement(final String uri, final String localName,
			final String qName, final Attributes attributes) {
		// Attributes are looked up by qualified name; a missing attribute leaves its field
		// untouched.
		String attr = attributes.getValue("action");
		if (attr != null)
			this.setAction(EditAction.fromValue(attr));

		attr = attributes.getValue("alwaysShow");
		if (attr != null)
			this.setAlwaysShow(BooleanParser.valueOf(attr));

		attr = attributes.getValue("author");
		if (attr != null)
			this.setAuthor(attr);

		attr = attributes.getValue("cell");
		if (attr != null)
			this.setCell(attr);

		attr = attributes.getValue("guid");
		if (attr != null)
			this.setGuid(attr);

		attr = attributes.getValue("hiddenColumn");
		if (attr != null)
			this.setHiddenColumn(BooleanParser.valueOf(attr));

		attr = attributes.getValue("hiddenRow");
		if (attr != null)
			this.setHiddenRow(BooleanParser.valueOf(attr));

		attr = attributes.getValue("newLength");
		if (attr != null)
			this.setNewLength(getLong(attr));

		attr = attributes.getValue("old");
		if (attr != null)
			this.setOld(BooleanParser.valueOf(attr));

		attr = attributes.getValue("oldLength");
		if (attr != null)
			this.setOldLength(getLong(attr));

		attr = attributes.getValue("sheetId");
		// A non-numeric sheetId makes Long.parseLong throw NumberFormatException, which this
		// method does not catch.
		if (attr != null)
			this.setSheetId(Long.parseLong(attr));

		// The base class is called only after all attributes have been copied.
		super.startElement(uri, localName, qName, attributes);
	}
}
