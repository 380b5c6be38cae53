/*
 * Holds the attributes and two known children of one parsed element. startElement converts each
 * attribute that is present into its typed field, using PivotAxis.fromValue, BooleanParser.valueOf,
 * getInteger, getLong and AnchorMode2.fromValue. The offset text is stored as is, and ElementBase
 * processing runs afterwards. addChild routes two children of namespace index 28 into countedList
 * and childListHandler and passes every other child to ElementBase. Wrapper types keep an
 * attribute that was never seen as null.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PivotFieldAttributes extends ElementBase {
	public Boolean collapsedLevelsAreSubtotals;
	
	public void setCollapsedLevelsAreSubtotals(Boolean value) {
		this.collapsedLevelsAreSubtotals = value;
	}
	
	public Boolean dataOnly;
	
	public void setDataOnly(Boolean value) {
		this.dataOnly = value;
	}
	
	public Boolean grandCol;
	
	public void setGrandCol(Boolean value) {
		this.grandCol = value;
	}
	
	public Boolean grandRow;
	
	public void setGrandRow(Boolean value) {
		this.grandRow = value;
	}
	
	public Long fieldPosition;
	
	public void setFieldPosition(Long value) {
		this.fieldPosition = value;
	}
	
	public Boolean labelOnly;
	
	public void setLabelOnly(Boolean value) {
		this.labelOnly = value;
	}
	
	public Boolean outline;
	
	public void setOutline(Boolean value) {
		this.outline = value;
	}
	
	public Integer field;
	
	public void setField(Integer value) {
		this.field = value;
	}
	
	public CountedListElement9 countedList;
	
	/**
	 * The if has no braces, so it governs only the switch. For example, namespace 28 with index
	 * 1540 stores countedList and returns without calling super. Index 824 stores childListHandler
	 * the same way, while namespace 28 with any other index, or any other namespace, reaches
	 * super.addChild.
	 */
	public void attachChild(int nsIndex, int childGloablIndex, ChildElement3 childElement) {
		if (nsIndex == 28)
		switch (childGloablIndex) {
		case 1540: this.setCountedList((CountedListElement9)childElement); return;
		case 824: this.setChildListHandler((ChildListHandler2)childElement); return;
		}
		super.attachChild(nsIndex, childGloablIndex, childElement);
	}
	
	public ChildListHandler2 childListHandler;
	
	public PivotAxis axis;
	
	public void setAxis(PivotAxis value) {
		this.axis = value;
	}
	
	public String offset;
	
	public void setOffset(String value) {
		this.offset = value;
	}
	
	public Boolean cacheIndex;
	
	public void setCacheIndex(Boolean value) {
		this.cacheIndex = value;
	}
	
	public AnchorMode2 type;
	
	public void setType(AnchorMode2 type) {
		this.type = type;
	}
	
	public void setCountedList(CountedListElement9 countedList) {
		this.countedList = countedList;
	}
	
	public PivotFieldAttributes(int nsIndex, int childGlobalIndex) {
		super(nsIndex, childGlobalIndex);
	}
	
	public void setChildListHandler(ChildListHandler2 childListHandler) {
		this.childListHandler = childListHandler;
	}
	
	/**
	 * An absent attribute leaves its field as it was, which is null unless it was set earlier.
	 */
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
		String value;
		value = atts.getValue("axis"); 
		if (value != null) {
			this.setAxis(PivotAxis.fromValue(value));
		}
		value = atts.getValue("cacheIndex"); 
		if (value != null) {
			this.setCacheIndex(BooleanParser.valueOf(value));
		}
		value = atts.getValue("collapsedLevelsAreSubtotals"); 
		if (value != null) {
			this.setCollapsedLevelsAreSubtotals(BooleanParser.valueOf(value));
		}
		value = atts.getValue("dataOnly"); 
		if (value != null) {
			this.setDataOnly(BooleanParser.valueOf(value));
		}
		value = atts.getValue("field"); 
		if (value != null) {
			this.setField(getInteger(value));
		}
		value = atts.getValue("fieldPosition"); 
		if (value != null) {
			this.setFieldPosition(getLong(value));
		}
		value = atts.getValue("grandCol"); 
		if (value != null) {
			this.setGrandCol(BooleanParser.valueOf(value));
		}
		value = atts.getValue("grandRow"); 
		if (value != null) {
			this.setGrandRow(BooleanParser.valueOf(value));
		}
		value = atts.getValue("labelOnly"); 
		if (value != null) {
			this.setLabelOnly(BooleanParser.valueOf(value));
		}
		value = atts.getValue("offset"); 
		if (value != null) {
			this.setOffset(value);
		}
		value = atts.getValue("outline"); 
		if (value != null) {
			this.setOutline(BooleanParser.valueOf(value));
		}
		value = atts.getValue("type"); 
		if (value != null) {
			this.setType(AnchorMode2.fromValue(value));
		}
		// The base handling runs only after every field has been filled.
		super.startElement(namespaceURI, localName, qName, atts);
	}
}
