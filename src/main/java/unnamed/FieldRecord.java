/*
 * Captures one XML element's formatting flags, numeric positions, hex-encoded bytes and text as
 * public fields, plus a group child and an ordered list of entry children. startElement maps short
 * attribute names onto the fields before calling the superclass: b, i, st, u, un and f become
 * flags, cp and in become longs, bc and fc become bytes through parseHexOrNull, and c and v become
 * text. handleElement keeps two kinds of child object and passes the rest up.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class FieldRecord extends XmlElement3 {
	public Long position;
	public Long index;
	public ItemsElement group;
	public Boolean bold;
	public Boolean italic;
	public Boolean strike;
	public Boolean flagged;
	public Boolean underlined;
	public Boolean unlocked;
	public byte[] blob;
	public byte[] extraBlob;
	/**
	 * Raw list of ValueElement17 entries in arrival order; it stays null until the first entry, so
	 * readers must test for null rather than expect an empty list.
	 */
	public List entries;
	public String label;
	public String value;
	
	public FieldRecord(int tagId, int attribIndex) {
		super(tagId, attribIndex);
	}
	
	public void setPosition(Long pos) {
		this.position = pos;
	}
	
	public void setIndex(Long index) {
		this.index = index;
	}
	
	public void setGroup(ItemsElement group) {
		this.group = group;
	}
	
	public void setBold(Boolean isBold) {
		this.bold = isBold;
	}
	
	public void setItalic(Boolean isItalic) {
		this.italic = isItalic;
	}
	
	public void setStrike(Boolean isStrike) {
		this.strike = isStrike;
	}
	
	public void setFlagged(Boolean isFlagged) {
		this.flagged = isFlagged;
	}
	
	public void setUnderlined(Boolean isUnderlined) {
		this.underlined = isUnderlined;
	}
	
	public void setUnlocked(Boolean isUnlocked) {
		this.unlocked = isUnlocked;
	}
	
	public void setBlob(byte[] blob) {
		this.blob = blob;
	}
	
	public void setExtraBlob(byte[] extraBlob) {
		this.extraBlob = extraBlob;
	}
	
	public void addEntry(ValueElement17 entry) {
		if (entries == null) {
			entries = new ArrayList();
		}
		entries.add(entry);
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * Under code 28, child 1954 is stored as group, replacing any earlier one, and each child 2085
	 * is appended to entries; every other pair goes to the superclass.
	 */
	@Override
	public void handleElement(int attribIndex, int elemIndex, ChildElement3 obj) {

		switch (attribIndex) {
		case 28:
			switch(elemIndex) {
			case 1954:
				setGroup((ItemsElement)obj);
				return;
			 case 2085:
	            addEntry((ValueElement17)obj);
	            return;
			}
		}
		super.handleElement(attribIndex, elemIndex, obj);
	}
	
	@Override
	public void startElement(String ns, String local, String qName, Attributes atts) {
        String val;

        if ((val = atts.getValue("b")) != null) {
            this.setBold(BooleanParser.valueOf(val));
        }
        // parseHexOrNull turns the attribute's hex text into bytes; blob and extraBlob are the
        // only fields filled from such encoded text.
        if ((val = atts.getValue("bc")) != null) {
             setBlob(parseHexOrNull(val));
        }
        if ((val = atts.getValue("c")) != null) {
             setLabel(val);
        }
        if ((val = atts.getValue("cp")) != null) {
            setPosition(getLong(val));
        }
        if ((val = atts.getValue("f")) != null) {
            setFlagged(BooleanParser.valueOf(val));
        }
        if ((val = atts.getValue("fc")) != null) {
            setExtraBlob(parseHexOrNull(val));
        }
        if ((val = atts.getValue("i")) != null) {
            setItalic(BooleanParser.valueOf(val));
        }
        if ((val = atts.getValue("in")) != null) {
            setIndex(getLong(val));
        }
        if ((val = atts.getValue("st")) != null) {
            setStrike(BooleanParser.valueOf(val));
        }
        if ((val = atts.getValue("u")) != null) {
            setUnderlined(BooleanParser.valueOf(val));
        }
        if ((val = atts.getValue("un")) != null) {
            setUnlocked(BooleanParser.valueOf(val));
        }
        if ((val = atts.getValue("v")) != null) {
             setValue(val);
        }

        super.startElement(ns, local, qName, atts);
    }
}
