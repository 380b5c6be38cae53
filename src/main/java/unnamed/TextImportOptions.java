/*
 * Holds text-import settings read from XML. startElement reads sixteen optional attributes, turns
 * each into a string, boxed number, boolean or enum value, and then passes the attributes to the
 * superclass. assignChild handles only the child with type 28 and id 1916, which it stores as the
 * import mode. Every other child goes to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TextImportOptions extends XmlElement3 {

	public TextImportOptions(int type, int id) {
		super(type, id);
	}

	// /////////////////////////
	// // Boilerplate Code
	@Override
	public void assignChild(int type, int id, ChildElement3 r) {
		// Only type 28 with id 1916 is kept here; any other type or id falls through to the
		// superclass.
		switch (type) {
		case 28:

			switch (id) {
			case 1916:
				// The cast throws ClassCastException if that child is not a CountedList2.
				this.setImportMode((CountedList2) r);
				break;

			default:
				super.assignChild(type, id, r);
				break;
			} // switch

			break;

		default:
			super.assignChild(type, id, r);
			break;
		} // switch
	} // assignChild()

	// /////////////////////////
	// // Property Fields

	// XmlAttribute
	public String charset;
	/**
	 * Boxed types let null mean the attribute was absent, unlike false or 0.
	 */
	public Long codePage;
	public Boolean comma;
	public Boolean consecutive;
	public String decimal;
	public Boolean delimited;
	public String delimiter;
	public PlatformType fileType;
	public Long firstRow;
	public Boolean prompt;
	public QuoteStyle qualifier;
	public Boolean semicolon;
	public String sourceFile;
	public Boolean space;
	public Boolean tab;
	public String thousands;

	// XmlChildElement
	public CountedList2 importMode;

	// //////////////////////////
	// Property Assignment Methods
	public void setImportMode(CountedList2 value) {
		this.importMode = value;
	}

	public void setCharacterSet(String value) {
		this.charset = value;
	}

	public void setCodePage(Long value) {
		this.codePage = value;
	}

	public void setComma(Boolean value) {
		this.comma = value;
	}

	public void setConsecutive(Boolean value) {
		this.consecutive = value;
	}

	public void setDecimal(String value) {
		this.decimal = value;
	}

	public void setDelimited(Boolean value) {
		this.delimited = value;
	}

	public void setDelimiter(String value) {
		this.delimiter = value;
	}

	public void setFileType(PlatformType value) {
		this.fileType = value;
	}

	public void setFirstRow(Long value) {
		this.firstRow = value;
	}

	public void setPrompt(Boolean value) {
		this.prompt = value;
	}

	public void setQualifier(QuoteStyle value) {
		this.qualifier = value;
	}

	public void setSemicolon(Boolean value) {
		this.semicolon = value;
	}

	public void setSourceFile(String value) {
		this.sourceFile = value;
	}

	public void setSpace(Boolean value) {
		this.space = value;
	}

	public void setTab(Boolean value) {
		this.tab = value;
	}

	public void setThousands(String value) {
		this.thousands = value;
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attrs) {
		String value;

		// The XML attribute name is characterSet, but the value is stored in the charset field.
		value = attrs.getValue("characterSet");
		if (value != null)
			this.setCharacterSet(value);

		value = attrs.getValue("codePage");
		// getLong comes from the superclass and converts the attribute text into the Long that is
		// stored.
		if (value != null)
			this.setCodePage(getLong(value));

		value = attrs.getValue("comma");
		// Each boolean attribute goes through BooleanParser.valueOf rather than being stored as
		// raw text.
		if (value != null)
			this.setComma(BooleanParser.valueOf(value));

		value = attrs.getValue("consecutive");
		if (value != null)
			this.setConsecutive(BooleanParser.valueOf(value));

		value = attrs.getValue("decimal");
		if (value != null)
			this.setDecimal(value);

		value = attrs.getValue("delimited");
		if (value != null)
			this.setDelimited(BooleanParser.valueOf(value));

		value = attrs.getValue("delimiter");
		if (value != null)
			this.setDelimiter(value);

		value = attrs.getValue("fileType");
		// The text is mapped to a PlatformType through its fromValue lookup.
		if (value != null)
			this.setFileType(PlatformType.fromValue(value));

		value = attrs.getValue("firstRow");
		if (value != null)
			this.setFirstRow(getLong(value));

		value = attrs.getValue("prompt");
		if (value != null)
			this.setPrompt(BooleanParser.valueOf(value));

		value = attrs.getValue("qualifier");
		// The quote style comes from QuoteStyle.fromValue, in the same way as fileType.
		if (value != null)
			this.setQualifier(QuoteStyle.fromValue(value));

		value = attrs.getValue("semicolon");
		if (value != null)
			this.setSemicolon(BooleanParser.valueOf(value));

		value = attrs.getValue("sourceFile");
		if (value != null)
			this.setSourceFile(value);

		value = attrs.getValue("space");
		if (value != null)
			this.setSpace(BooleanParser.valueOf(value));

		value = attrs.getValue("tab");
		if (value != null)
			this.setTab(BooleanParser.valueOf(value));

		value = attrs.getValue("thousands");
		// A missing attribute leaves its field unchanged, so repeated calls only overwrite the
		// values that are present.
		if (value != null)
			this.setThousands(value);

		// The superclass sees the same attributes only after every field here has been set.
		super.startElement(namespaceUri, localName, qName, attrs);
	}
}
