/*
 * Collects the attributes of one SAX element about a revision record: user name, guid, a dateTime
 * string wrapped in TextElement3, a relationship id, and the bounds maxRId, minRId and maxSheetId.
 * Child elements in namespace 28 with tags 1679, 824 and 1560 are kept as typed objects, and
 * everything else goes to ElementBase. Attributes are copied before ElementBase.startElement runs.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RevisionInfoElement extends ElementBase {

	public String userName;
	public CountedItems workbookChild;
	public MarkupElement280 webPublish;
	public Long maxRId;
	/**
	 * Primitive, so it reads 0 when maxSheetId is absent, whereas maxRId and minRId stay null.
	 */
	public long maxSheetId;
	public Long minRId;
	public String guid;
	public ChildListHandler2 childElement;
	public String id;
	public TextElement3 dateTime;

	public RevisionInfoElement(int nsId, int tagId) {
		super(nsId, tagId);
	}

	public void setMaxSheetId(long maxSheetIdValue) {
		this.maxSheetId = maxSheetIdValue;
	}

	public void setMaxRId(Long maxRIdValue) {
		this.maxRId = maxRIdValue;
	}

	public void setMinRId(Long minRIdValue) {
		this.minRId = minRIdValue;
	}

	public void setGuid(String guidValue) {
		this.guid = guidValue;
	}

	@Override
	public void attachChild(final int nsId, final int tagId, ChildElement3 child) {
		switch (nsId) {
			case 28:
				switch (tagId) {
					case 1679:
						setWebPublish((MarkupElement280) child);
						break;
					case 824:
						setChildElement((ChildListHandler2) child);
						break;
					case 1560:
						setWorkbookChild((CountedItems) child);
						break;
					default:
						super.attachChild(nsId, tagId, child);
				}
				break;
			default:
				super.attachChild(nsId, tagId, child);
		}
	}

	public void setWorkbookChild(final CountedItems workbookChildObj) {
		this.workbookChild = workbookChildObj;
	}

	public void setChildElement(final ChildListHandler2 childElementObj) {
		this.childElement = childElementObj;
	}

	public void setWebPublish(final MarkupElement280 webPublishObj) {
		this.webPublish = webPublishObj;
	}

	public void setUserName(String userNameValue) {
		this.userName = userNameValue;
	}

	public void setDateTime(TextElement3 dateTimeValue) {
		this.dateTime = dateTimeValue;
	}

	public void setId(String idValue) {
		this.id = idValue;
	}

	public void startElement(String uri, String lName, String qName, Attributes attrs) {
		String dateTimeValue = attrs.getValue("dateTime");
		if (dateTimeValue != null) {
			// The raw string is kept inside a new TextElement3 and is not parsed here.
			setDateTime(new TextElement3(dateTimeValue));
		}

		String guidValue = attrs.getValue("guid");
		if (guidValue != null) {
			setGuid(guidValue);
		}

		// Only the id attribute in the relationships namespace is read; an unqualified id is not
		// picked up.
		String idValue = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if (idValue != null) {
			setId(idValue);
		}

		String maxRIdValue = attrs.getValue("maxRId");
		if (maxRIdValue != null) {
			setMaxRId(getLong(maxRIdValue));
		}

		String maxSheetIdValue = attrs.getValue("maxSheetId");
		if (maxSheetIdValue != null) {
			// Parsed with Long.parseLong, so non-numeric text throws NumberFormatException and
			// stops this method.
			setMaxSheetId(Long.parseLong(maxSheetIdValue));
		}

		String minRIdValue = attrs.getValue("minRId");
		if (minRIdValue != null) {
			setMinRId(getLong(minRIdValue));
		}

		String userNameValue = attrs.getValue("userName");
		if (userNameValue != null) {
			setUserName(userNameValue);
		}

		super.startElement(uri, lName, qName, attrs);
	}
}
