/*
 * Holds the formatting attributes of one SAX element: startElement reads each optional attribute,
 * converts flags with BooleanParser, numbers with getLong and the two colours with parseHexOrNull,
 * and stores them through setters. attachChild keeps two kinds of child, sorted into the items and
 * runs lists that are created on first use, and hands every other child to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ColumnSettings extends XmlElement3 {

	
	public String c;
	public Long cp;
	public Boolean bold;
	public Long in;
	public byte[] bc;
	public byte[] fc;
	public Boolean i;
	public Boolean u;
	public Boolean st;
	public Boolean f;
	public Boolean un;
	public List items;
	public List runs;
	
	public ColumnSettings(int id, int type){
		super(id, type);
	}

	public void setCopies(Long cp) {
		this.cp = cp;
	}
	public void setInset(Long in) {
		this.in = in;
	}
	public void setBold(Boolean b) {
		this.bold = b;
	}
	public void setItalic(Boolean i) {
		this.i = i;
	}
	public void setStrike(Boolean b) {
		this.st = b;
	}
	public void setUnlocked(Boolean u) {
		this.un = u;
	}
	public void setBackgroundColor(byte[] v) {
		this.bc = v;
	}
	public void setForegroundColor(byte[] v) {
		this.fc = v;
	}
	
	@Override
	public void attachChild(int id, int type, ChildElement3 p) {
		// Only id 28 is matched here; type 2085 must be a ValueElement17 and type 1954 an
		// ItemsElement, or the cast fails. Unmatched types fall out of the switch to the
		// superclass.
		if (id == 28) {
			switch(type) {
			case 2085:
				addItem((ValueElement17)p);
				return;
			case 1954:
				addRun((ItemsElement)p);
				return;
			}
		}
		super.attachChild(id, type, p);
	}
	public void addRun(ItemsElement p) {
		if (runs == null)
			runs = new ArrayList();
		runs.add(p);
	}
	public void addItem(ValueElement17 p) {
		if (items == null)
			items = new ArrayList();
		items.add(p);
	}
	public void setCaption(String c) {
		this.c = c;
	}
	public void setFixed(Boolean f) {
		this.f = f;
	}
	public void setUnderline(Boolean u) {
		this.u = u;
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attrs) {
		String tmp;
		// An attribute that is left out keeps its field null, so null means not given rather than
		// false or zero.
		if ((tmp = attrs.getValue("b")) != null) {
			setBold(BooleanParser.valueOf(tmp));
		}
		if ((tmp = attrs.getValue("bc")) != null) {
			setBackgroundColor(parseHexOrNull(tmp));
		}
		if ((tmp = attrs.getValue("c")) != null) {
			setCaption(tmp);
		}
		if ((tmp = attrs.getValue("cp")) != null) {
			setCopies(getLong(tmp));
		}
		if ((tmp = attrs.getValue("f")) != null) {
			setFixed(BooleanParser.valueOf(tmp));
		}
		if ((tmp = attrs.getValue("fc")) != null) {
			setForegroundColor(parseHexOrNull(tmp));
		}
		if ((tmp = attrs.getValue("i")) != null) {
			setItalic(BooleanParser.valueOf(tmp));
		}
		if ((tmp = attrs.getValue("in")) != null) {
			setInset(getLong(tmp));
		}
		if ((tmp = attrs.getValue("st")) != null) {
			setStrike(BooleanParser.valueOf(tmp));
		}
		if ((tmp = attrs.getValue("u")) != null) {
			setUnderline(BooleanParser.valueOf(tmp));
		}
		if ((tmp = attrs.getValue("un")) != null) {
			setUnlocked(BooleanParser.valueOf(tmp));
		}
		// The superclass runs only after all fields are set.
		super.startElement(namespaceURI, localName, qName, attrs);
	}

}
