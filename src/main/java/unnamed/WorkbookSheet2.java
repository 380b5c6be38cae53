package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads the relationship id, name, sheet id and state attributes of a sheet
 * element.
 */
public class WorkbookSheet2 extends XmlElement3 {
	/**
	 * Visibility state of the sheet, read from the {@code state} attribute.
	 */
	public SheetVisibility2 visibility;

	/**
	 * Value of the {@code sheetId} attribute.
	 */
	public long sheetId;
	/**
	 * Relationship id from the {@code r:id} attribute.
	 */
	public String id;
	/**
	 * The sheet's name.
	 */
	public String name;

	public WorkbookSheet2(int parentToken, int tokenId) {
		super(parentToken, tokenId);
	}


	@Override
	public void attachChild(int parentToken, int tokenId, ChildElement3 child) {
		super.attachChild(parentToken, tokenId, child);
	}

	public void setVisibility(SheetVisibility2 visibility) {
		this.visibility = visibility;
	}

	public void setSheetId(long sheetId) {
		this.sheetId = sheetId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String sheetName) {
		this.name = sheetName;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String tmp;

		// Attributes absent from the element leave the matching field unchanged, so earlier values
		// survive.
		tmp = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if (tmp != null) {
			// relationship id
			setId(tmp);
		}

		tmp = attributes.getValue("name");
		if (tmp != null) {
			// sheet name
			setName(tmp);
		}
		// A sheetId that is not a valid long throws NumberFormatException out of startElement.
		tmp = attributes.getValue("sheetId");
		if (tmp != null) {
			// sheet id
			setSheetId(Long.parseLong(tmp));
		}

		tmp = attributes.getValue("state");
		if (tmp != null) {
			setVisibility(SheetVisibility2.fromValue(tmp));
		}

		// Runs after the attributes are read, so the base class sees the fields already set.
		super.startElement(uri, localName, qName, attributes);
	}
}
