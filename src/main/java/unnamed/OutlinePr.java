/*
 * Reads the four outline settings of a sheet from attributes on one element into nullable Boolean
 * fields, then lets the base class continue. Children are handed to the base class unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class OutlinePr extends XmlElement3 {
	/**
	 * Apply styles
	 */
	public Boolean applyStyles;
	/**True: show outline symbols*/
	public Boolean showOutlineSymbols;
	/**
	 * true: outline summary bottom
	 */
	public Boolean summaryBelow;
	/**
	 * true: outline summary right
	 */
	public Boolean summaryRight;

	public OutlinePr(int namespace, int id) {
		super(namespace, id);
	}
	public void setApplyStyles(Boolean value){
		this.applyStyles = value;
	}
	public void setShowOutlineSymbols(Boolean value){
		this.showOutlineSymbols = value;
	}
	public void setSummaryBelow(Boolean value){
		this.summaryBelow = value;
	}
	public void setSummaryRight(Boolean value){
		this.summaryRight = value;
	}
	@Override
	public void attachChild(int namespace, int id, ChildElement3 child) {
		super.attachChild(namespace, id, child);
	}
	/**
	 * Each attribute is handled on its own: an absent one leaves its field as it was (null on a
	 * new instance), and a present one is converted by BooleanParser.valueOf. super.startElement
	 * runs only after all four are read, so the base class sees the fields already set.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		String val = attributes.getValue("applyStyles");
		if(val!=null)setApplyStyles(BooleanParser.valueOf(val));
		val = attributes.getValue("showOutlineSymbols");
		if(val!=null)setShowOutlineSymbols(BooleanParser.valueOf(val));
		val = attributes.getValue("summaryBelow");
		if(val!=null)setSummaryBelow(BooleanParser.valueOf(val));
		val = attributes.getValue("summaryRight");
		if(val!=null)setSummaryRight(BooleanParser.valueOf(val));
		super.startElement(uri, localName, qName, attributes);
	}

}
