/*
 * Collects the formatting and content attributes of one SAX element: short attribute names such as
 * b, i, u, st, bc and fc become the bold, italic, underline, strike and colour fields, while child
 * elements in namespace 28 supply a font and a list of items. startElement fills the fields before
 * handing the attributes to ElementBase, and addChild routes each finished child by namespace and
 * tag id. Every field stays null until its attribute or child appears.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SheetPropertiesElement2 extends ElementBase {

	/**
	 * Created lazily by addItem, so it is null, never an empty list, when no item child was seen.
	 */
	public List items;
	public String label;
	public Long cellPosition;
	public Boolean filled;
	public Boolean underline;
	public String value;
	public Boolean bold;
	public byte[] bgColor;
	public byte[] fgColor;
	public Boolean italic;
	public Long indent;
	public Boolean strike;
	public Boolean unlocked;
	public DataItem font;

	public SheetPropertiesElement2(int nsId, int tagId) {
		super(nsId, tagId);
	}

	public void setCellPosition(Long cellPositionObj) {
		this.cellPosition = cellPositionObj;
	}

	public void setIndent(Long indentValue) {
		this.indent = indentValue;
	}

	public void setBold(Boolean boldValue) {
		this.bold = boldValue;
	}

	public void setItalic(Boolean italicValue) {
		this.italic = italicValue;
	}

	public void setStrike(Boolean strikeValue) {
		this.strike = strikeValue;
	}

	public void setUnlocked(Boolean unlockedValue) {
		this.unlocked = unlockedValue;
	}

	public void setBgColor(byte[] bgColorValue) {
		this.bgColor = bgColorValue;
	}

	public void setFgColor(byte[] fgColorValue) {
		this.fgColor = fgColorValue;
	}

	@Override
	public void attachChild(final int nsId, final int tagId, ChildElement3 child) {
		switch (nsId) {
			case 28:
				switch (tagId) {
					case 1954:
						setFont((DataItem) child);
						break;
					case 2085:
						addItem((ShapeItem) child);
						break;
					default:
						super.attachChild(nsId, tagId, child);
				}
				break;
			default:
				super.attachChild(nsId, tagId, child);
		}
	}

	public void setFont(final DataItem fontObj) {
		this.font = fontObj;
	}

	public void addItem(ShapeItem itemVal) {
		if (this.items == null) {
			this.items = new ArrayList();
		}
		this.items.add(itemVal);
	}

	public void setLabel(String lbl) {
		this.label = lbl;
	}

	public void setValue(String valStr) {
		this.value = valStr;
	}

	public void startElement(String uri, String lName, String qName, Attributes attrs) {
		// Each attribute is read only if present, so a missing attribute leaves its field
		// untouched.
		String boldValue = attrs.getValue("b");
		if (boldValue != null) {
			setBold(BooleanParser.valueOf(boldValue));
		}

		String bgColorValue = attrs.getValue("bc");
		if (bgColorValue != null) {
			setBgColor(parseHexOrNull(bgColorValue));
		}

		// The c attribute is stored as label, while v further down is stored as value.
		String cellValue = attrs.getValue("c");
		if (cellValue != null) {
			setLabel(cellValue);
		}

		// The cp and in attributes both go through getLong and end up in Long fields.
		String cellPositionValue = attrs.getValue("cp");
		if (cellPositionValue != null) {
			setCellPosition(getLong(cellPositionValue));
		}

		String fillValue = attrs.getValue("f");
		if (fillValue != null) {
			setFilled(BooleanParser.valueOf(fillValue));
		}

		String fgColorValue = attrs.getValue("fc");
		if (fgColorValue != null) {
			setFgColor(parseHexOrNull(fgColorValue));
		}

		String italicValue = attrs.getValue("i");
		if (italicValue != null) {
			setItalic(BooleanParser.valueOf(italicValue));
		}

		String indentValue = attrs.getValue("in");
		if (indentValue != null) {
			setIndent(getLong(indentValue));
		}

		String strikeValue = attrs.getValue("st");
		if (strikeValue != null) {
			setStrike(BooleanParser.valueOf(strikeValue));
		}

		String underlineValue = attrs.getValue("u");
		if (underlineValue != null) {
			setUnderline(BooleanParser.valueOf(underlineValue));
		}

		String unlockedValue = attrs.getValue("un");
		if (unlockedValue != null) {
			setUnlocked(BooleanParser.valueOf(unlockedValue));
		}

		String valueStr = attrs.getValue("v");
		if (valueStr != null) {
			setValue(valueStr);
		}
		// ElementBase sees the attributes only after every field here has been set.
		super.startElement(uri, lName, qName, attrs);
	}

	public void setFilled(Boolean valueObj) {
		this.filled = valueObj;
	}

	public void setUnderline(Boolean valueObj) {
		this.underline = valueObj;
	}
}
