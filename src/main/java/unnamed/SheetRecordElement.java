/*
 * Holds the attributes and child items of one XML element read through SAX. startElement copies
 * each present short-named attribute into a field, converting it by kind, and attachChild appends
 * two kinds of child to lists created on first use, passing other children to the superclass.
 * Fields and lists stay null when nothing set them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SheetRecordElement extends ElementBase {
	public Long position;
	public Long index;
	public List dataItems;
	public Boolean bold;
	public Boolean italic;
	public Boolean strikethrough;
	public Boolean underlineStyle;
	/**
	 * Stay null unless bc or fc is present.
	 */
	public byte backgroundColor[];
	public byte fontColor[];
	public String reference;
	public Boolean flagged;
	public Boolean underlined;
	public List shapeItems;

	public SheetRecordElement(int category, int code) {
		super(category, code);
	}

	public void setPosition(Long value) {
		position = value;
	}

	public void setIndex(Long value) {
		index = value;
	}

	public void setBold(Boolean value) {
		bold = value;
	}

	public void setItalic(Boolean value) {
		italic = value;
	}

	public void setStrikethrough(Boolean value) {
		strikethrough = value;
	}

	public void setUnderlineStyle(Boolean value) {
		underlineStyle = value;
	}

	public void setBackgroundColor(byte color[]) {
		backgroundColor = color;
	}

	public void setFontColor(byte color[]) {
		fontColor = color;
	}

	public void setReference(String value) {
		reference = value;
	}

	public void setFlagged(Boolean value) {
		flagged = value;
	}

	public void setUnderlined(Boolean value) {
		underlined = value;
	}

	@Override
	public void attachChild(int category, int code, ChildElement3 child) {
		switch (category) {
		case 28: // '\034'
			switch (code) {
			case 1954:
				addDataItem((DataItem) child);
				return;
			case 2085:
				addShapeItem((ShapeItem) child);
				return;
			}
			break;
		}
		super.attachChild(category, code, child);
	}

	/**
	 * Creates the list on first use, so dataItems is null until an item arrives; order of arrival
	 * is kept.
	 */
	public void addDataItem(DataItem item) {
		if (dataItems == null)
			dataItems = new ArrayList();
		dataItems.add(item);
	}

	public void addShapeItem(ShapeItem item) {
		if (shapeItems == null)
			shapeItems = new ArrayList();
		shapeItems.add(item);
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		// Flags b, i, st, f, u and un are parsed by BooleanParser, colours bc and fc by parseHex,
		// cp and in by getLong, and c is stored as text; absent attributes leave fields unchanged.
		String value = attributes.getValue("b");
		if (value != null)
			setBold(BooleanParser.valueOf(value));
		value = attributes.getValue("bc");
		if (value != null)
			setBackgroundColor(parseHex(value));
		value = attributes.getValue("c");
		if (value != null)
			setReference(value);
		value = attributes.getValue("cp");
		if (value != null)
			setPosition(getLong(value));
		value = attributes.getValue("f");
		if (value != null)
			setFlagged(BooleanParser.valueOf(value));
		value = attributes.getValue("fc");
		if (value != null)
			setFontColor(parseHex(value));
		value = attributes.getValue("i");
		if (value != null)
			setItalic(BooleanParser.valueOf(value));
		value = attributes.getValue("in");
		if (value != null)
			setIndex(getLong(value));
		value = attributes.getValue("st");
		if (value != null)
			setStrikethrough(BooleanParser.valueOf(value));
		value = attributes.getValue("u");
		if (value != null)
			setUnderlined(BooleanParser.valueOf(value));
		value = attributes.getValue("un");
		if (value != null)
			setUnderlineStyle(BooleanParser.valueOf(value));
		super.startElement(uri, localName, qName, attributes);
	}
}
