/*
 * Collects the formatting and value attributes of an XML element into public fields as the SAX
 * parser starts it. It also sorts certain child elements into two lists that are created only when
 * needed. Boolean attributes go through BoolValue, colors through parseHexOrNull and numbers
 * through getLong. Children in namespace 28 named 2085 or 1954 become entries or rules, and every
 * other child passes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ExtendedFormatElement extends ElementBase {
	public Boolean hidden;
	/**
	 * Stays null until addRule first runs, and the same holds for entries with addEntry.
	 */
	public List rules;
	public Boolean unlocked;
	public String valueText;
	public Boolean bold;
	public byte[] backColor;
	public byte[] foreColor;
	public Boolean italic;
	public Long indent;
	public Boolean strike;
	public Boolean underline;
	public List entries;
	public String label;
	public Long pageIndex;

	public ExtendedFormatElement(int namespaceURI, int localName) {
		super(namespaceURI, localName);
	}

	public void setPageIndex(Long pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setIndent(Long indent) {
		this.indent = indent;
	}

	public void setBold(Boolean bold) {
		this.bold = bold;
	}

	public void setItalic(Boolean italic) {
		this.italic = italic;
	}

	public void setStrike(Boolean strike) {
		this.strike = strike;
	}

	public void setUnderline(Boolean underline) {
		this.underline = underline;
	}

	public void setBackColor(byte[] backColor) {
		this.backColor = backColor;
	}

	public void setForeColor(byte[] foreColor) {
		this.foreColor = foreColor;
	}

	@Override
	public void attachChild(int _ns, int name, ChildElement3 child) {
		// Only the two recognised names are kept here, and their casts throw ClassCastException if
		// a child of another type arrives under them. Any other name or namespace reaches the base
		// class.
		if(_ns == 28) {
			switch (name) {
			case 2085:
				this.addEntry((ShapeItem) child);
				return;
			case 1954:
				this.addRule((DataItem) child);
				return;
			default:
				break;
			}
		}
		super.attachChild(_ns, name, child);
	}

	public void addRule(DataItem rule) {
		// Because the list is created on demand, a format with no rules keeps rules null, so
		// readers must check for null rather than an empty list.
		if (null == this.rules) {
			this.rules = new ArrayList();
		}
		this.rules.add(rule);
	}

	public void addEntry(ShapeItem entry) {
		if (null == this.entries) {
			this.entries = new ArrayList();
		}
		this.entries.add(entry);
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setValueText(String valueText) {
		this.valueText = valueText;
	}
	
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attributes) {
		// The short attribute names map as follows: c to label, cp to pageIndex, f to hidden, u to
		// unlocked, un to underline and v to valueText. Absent attributes leave their fields
		// untouched.
		String tmp;
		tmp = attributes.getValue("b");
		if (null != tmp) {
			this.setBold(BooleanParser.valueOf(tmp));
		}
		tmp = attributes.getValue("bc");
		if (null != tmp) {
			this.setBackColor(parseHexOrNull(tmp));
		}
		tmp = attributes.getValue("c");
		if (null != tmp) {
			this.setLabel(tmp);
		}
		tmp = attributes.getValue("cp");
		if (null != tmp) {
			this.setPageIndex(getLong(tmp));
		}
		tmp = attributes.getValue("f");
		if (null != tmp) {
			this.setHidden(BooleanParser.valueOf(tmp));
		}
		tmp = attributes.getValue("fc");
		if (null != tmp) {
			this.setForeColor(parseHexOrNull(tmp));
		}
		tmp = attributes.getValue("i");
		if (null != tmp) {
			this.setItalic(BooleanParser.valueOf(tmp));
		}
		tmp = attributes.getValue("in");
		if (null != tmp) {
			this.setIndent(getLong(tmp));
		}
		tmp = attributes.getValue("st");
		if (null != tmp) {
			this.setStrike(BooleanParser.valueOf(tmp));
		}
		tmp = attributes.getValue("u");
		if (null != tmp) {
			this.setUnlocked(BooleanParser.valueOf(tmp));
		}
		tmp = attributes.getValue("un");
		if (null != tmp) {
			this.setUnderline(BooleanParser.valueOf(tmp));
		}
		tmp = attributes.getValue("v");
		if (null != tmp) {
			this.setValueText(tmp);
		}
		super.startElement(namespaceURI, localName, qName, attributes);
	}

	public void setHidden(Boolean hidden) {
		this.hidden = hidden;
	}

	public void setUnlocked(Boolean unlocked) {
		this.unlocked = unlocked;
	}

}
