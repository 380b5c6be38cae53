/*
 * Gathers a workbook element's attributes and three kinds of child element as the parser reports
 * them. startElement copies each attribute that is present into a field, then calls the
 * superclass; processRange stores children of namespace 0x1C by type and passes all others to the
 * superclass. Absent attributes and children leave the fields unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WorkbookElement extends XmlElement3 {

	public MarkupElement280 definedNames;

	public ItemListElement18 bookSheets;

	public CollectionElement2 sheetList;

	public DateTime dateTime;

	/**
	 * Primitive, so it reads 0 when the attribute never appeared, unlike the nullable Long fields.
	 */
	public long maxSheetId;

	public Long maxRId;

	public Long minRId;

	public String userName;

	public String guid;

	public String id;

	public WorkbookElement(int namespace, int type) {
		super(namespace, type);
	}

	public void setMaxSheetId(long anInt) {

		this.maxSheetId = anInt;
	}

	public void setMaxRId(Long anInt) {
		this.maxRId = anInt;
	}

	public void setMinRId(Long anInt) {
		this.minRId = anInt;
	}

	public void setGuid(String string) {

		guid = string;
	}

	public void setUserName(String string) {

		this.userName = string;
	}

	@Override
	public void processRange(int namespace, int type, ChildElement3 collector) {
		// Types 0x338, 0x618 and 0x68F fill bookSheets, sheetList and definedNames; a later child
		// of the same type replaces the earlier one.
		switch (namespace) {
		case 0x1C:
			switch (type) {
			case 0x338:
				setBookSheets((ItemListElement18) collector);
				return;
			case 0x618:
				setSheetList((CollectionElement2) collector);
				return;
			case 0x68F:
				setDefinedNames((MarkupElement280) collector);
				return;
			}
		}
		super.processRange(namespace, type, collector);
	}

	public void setSheetList(CollectionElement2 sheetList) {

		this.sheetList = sheetList;
	}

	/**
	 * Receives the contents of a <code>bookSheets</code> element.
	 */
	public void setBookSheets(ItemListElement18 bookSheets) {

		this.bookSheets = bookSheets;
	}

	public void setDefinedNames(MarkupElement280 definedNames) {

		this.definedNames = definedNames;
	}

	public void setDateTime(DateTime dt) {
		dateTime = dt;
	}

	public void setId(String id) {

		this.id = id;
	}

	/**
	 * Called at start of our element.
	 * <p>
	 * This implementation calls <code>super.startElement()</code> after
	 * processing the attributes.
	 */
	@Override
	public void startElement(String ns, String name, String qName, Attributes attr) {

		// Process attributes.
		String aVal = attr.getValue("dateTime");
		if (aVal != null) {

			setDateTime(new DateTime(aVal));
		}

		aVal = attr.getValue("guid");
		if (aVal != null) {

			setGuid(aVal);
		}

		// The id is read in the relationships namespace, so an id attribute without that namespace
		// is ignored.
		aVal = attr.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if (aVal != null) {

			setId(aVal);
		}

		aVal = attr.getValue("maxRId");
		if (aVal != null) {

			setMaxRId(getLong(aVal));
		}

		// Long.parseLong throws NumberFormatException on a non-numeric value, which leaves the
		// later attributes unread and skips super.startElement.
		aVal = attr.getValue("maxSheetId");
		if (aVal != null) {

			// Must be numeric.
			setMaxSheetId(Long.parseLong(aVal));
		}

		aVal = attr.getValue("minRId");
		if (aVal != null) {

			setMinRId(getLong(aVal));
		}

		aVal = attr.getValue("userName");
		if (aVal != null) {

			setUserName(aVal);
		}

		super.startElement(ns, name, qName, attr);
	}
}
