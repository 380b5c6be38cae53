/*
 * Stores five optional attributes of one SAX element, converting the flags with BooleanParser and
 * numFmtId with getLong; the r attribute goes into ref and val into value. attachChild adds no
 * handling of its own, so every child reaches the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class UndoCellRecord extends XmlElement3 {

	
	public Boolean undone;
	public String value;
	public String ref;
	public Long numFmtId;
	public Boolean deleted;
	
	public UndoCellRecord(int id, int type){
		super(id, type);
	}
	
	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}
	
	@Override
	public void attachChild(int id, int type, ChildElement3 p) {
		super.attachChild(id, type, p);
	}
	
	public void setNumFmtId(Long numFmtId) {
		this.numFmtId = numFmtId;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public void setRef(String ref) {
		this.ref = ref;
	}
	public void setUndone(Boolean undone) {
		this.undone = undone;
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attrs) {
		String tmp;
		if ((tmp = attrs.getValue("deleted")) != null) {
			setDeleted(BooleanParser.valueOf(tmp));
		}
		if ((tmp = attrs.getValue("numFmtId")) != null) {
			setNumFmtId(getLong(tmp));
		}
		if ((tmp = attrs.getValue("r")) != null) {
			setRef(tmp);
		}
		if ((tmp = attrs.getValue("undone")) != null) {
			setUndone(BooleanParser.valueOf(tmp));
		}
		if ((tmp = attrs.getValue("val")) != null) {
			setValue(tmp);
		}
		// Absent attributes leave their fields null, and the superclass sees the element only
		// after these fields are set.
		super.startElement(namespaceURI, localName, qName, attrs);
	}
	
}
