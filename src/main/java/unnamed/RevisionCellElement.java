/*
 * Element handler that reads five optional attributes of a start tag. deleted and undone become
 * Booleans through BooleanParser, numFmtId becomes a Long through getLong, and r and val are kept
 * as strings in ref and value. A field stays null when its attribute is absent, and the base
 * startElement runs after all five.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RevisionCellElement extends ElementBase{
	public RevisionCellElement(int namespaceIndex, int tagIndex) {
		super(namespaceIndex,tagIndex);
	}
	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {
		super.attachChild(namespaceIndex,localNameIndex, child);
	}
	public void startElement(String namespaceURI, String localName,String qName, Attributes atts) {
		String deleted = atts.getValue("deleted");
		if(deleted!=null){
			setDeleted(BooleanParser.valueOf(deleted));
		}
		String numFmtId = atts.getValue("numFmtId");
		if(numFmtId!=null){
			setNumFmtId(getLong(numFmtId));
		}
		String r = atts.getValue("r");
		if(r!=null){
			setRef(r);
		}
		String undone = atts.getValue("undone");
		if(undone!=null){
			setUndone(BooleanParser.valueOf(undone));
		}
		String val = atts.getValue("val");
		if(val!=null){
			setValue(val);
		}
		super.startElement( namespaceURI,  localName, qName,  atts);
	}
	public Boolean deleted;
	public void setDeleted(Boolean deleted){
		this.deleted = deleted;
	}
	
	public Long numFmtId;
	public void setNumFmtId(Long numFmtId){
		this.numFmtId = numFmtId;
	}
	/**
	 * The val attribute is stored as raw text, with no parsing or type check.
	 */
	public String value;
	public void setValue(String value){
		this.value = value;
	}
	public String ref;
	public void setRef(String ref){
		this.ref = ref;
	}
	
	public Boolean undone;
	public void setUndone(Boolean undone) {
		this.undone = undone;
	}
	
}
