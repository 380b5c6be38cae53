/*
 * Reads up to seven optional attributes of a sort condition when the element starts, converting
 * each to its field's type before the base class handles the element. An absent attribute leaves
 * its field null, so null means the attribute was not given rather than a default value.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SortConditionElement extends ElementBase {
	public String customList;
	public Boolean descending;
	public Long dxfId;
	public Long iconId;
	public String iconSet;
	public String ref;
	public ConditionalFormatValueType sortBy;

	public SortConditionElement(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	public void setCustomList(String str) {
		customList = str;
	}

	public void setRef(String str) {
		ref = str;
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		super.attachChild(namespaceId, elementId, child);
	}

	public void setSortBy(ConditionalFormatValueType sortByType) {
		sortBy = sortByType;
	}

	public void setDxfId(Long long1) {
		dxfId = long1;
	}

	public void setIconId(Long long1) {
		iconId = long1;
	}

	public void setIconSet(String str) {
		iconSet = str;
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
		String val = attributes.getValue("customList");
		if (val != null)
			setCustomList(val);

		val = attributes.getValue("descending");
		if (val != null)
			setDescending(BooleanParser.valueOf(val));

		// dxfId and iconId both go through the inherited getLong, so its handling of malformed
		// text applies to both.
		val = attributes.getValue("dxfId");
		if (val != null)
			setDxfId(getLong(val));

		val = attributes.getValue("iconId");
		if (val != null)
			setIconId(getLong(val));

		val = attributes.getValue("iconSet");
		if (val != null)
			setIconSet(val);

		val = attributes.getValue("ref");
		if (val != null)
			setRef(val);

		// Converted last among the attributes, so every other field is already set if
		// ConditionalFormatValueType.fromString fails on an unknown value.
		val = attributes.getValue("sortBy");
		if (val != null)
			setSortBy(ConditionalFormatValueType.fromString(val));

		super.startElement(namespaceUri, localName, qName, attributes);
	}

	public void setDescending(Boolean bool) {
		descending = bool;
	}
}
