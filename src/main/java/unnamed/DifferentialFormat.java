/*
 * Builds typed fields from one parsed XML element: startElement copies the recognised attributes
 * into fields, and attachChild stores the recognised child elements in their fields. Anything
 * unrecognised goes to the XmlElement3 superclass. A field stays null until its attribute or child
 * appears, except the primitive rId and sId, which stay 0, so readers must treat null as not
 * present.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DifferentialFormat extends XmlElement3{

	public PlaceholderHandler formula;
	
	public PlaceholderHandler formulaAlt;
	
	public ChildElementHandler formulaAltValue;
	
	
	/**
	 * Primitive, so an element without an rId attribute leaves 0 here; no null marks it as absent,
	 * unlike the Boolean and Long fields.
	 */
	public long rId;

	public long sId;
	
	public ItemListElement18 fmtFill;
	
	public Long numFmtId;		
	
	
	public Boolean phonetic;

	public Boolean quotePrefix;
	
	public Boolean dxf;
	public Boolean endOfListFormulaUpdate;

	
	public Boolean oldDxf;
	
	public Boolean style;
	
	
	public Boolean oldPhonetic;
	
	public Boolean ra;

	
	public Boolean ua;

	public Boolean oldQuotePrefix;
	
	public Boolean xfDxf;
	
    public DifferentialFormat(int namespace, int name) {
		super(namespace, name);
	}

	public void setPhonetic(Boolean phonetic) {
		this.phonetic = phonetic;
	}

	public void setDxf(Boolean dxf)
	{
		this.dxf = dxf;
	}

	public void setEndOfListFormulaUpdate(Boolean endOfListFormulaUpdate)
	{
		this.endOfListFormulaUpdate = endOfListFormulaUpdate;
	}
	
	public void setOldDxf(Boolean oldDxf)
	{
		this.oldDxf = oldDxf;
	}
	
	public void setStyle(Boolean style)
	{
		this.style = style;
	}
	
	public void setOldPhonetic(Boolean oldPhonetic)
	{
		this.oldPhonetic = oldPhonetic;
	}
	
	
	public void setXfDxf(Boolean xfDxf) {
		this.xfDxf = xfDxf;
	}

	public void setOldQuotePrefix(Boolean oldQuotePrefix) {
		this.oldQuotePrefix = oldQuotePrefix;
	}
	
	
	public void setQuotePrefix(Boolean quotePrefix)
	{
		this.quotePrefix = quotePrefix;
	}
	
	/**
	 * Matches the integer namespace and name codes and casts the child to the field's type, so a
	 * child of another class throws ClassCastException. A repeated name replaces the earlier
	 * child. Names not listed under namespace 28, and every other namespace, fall out of both
	 * switches to super.attachChild.
	 */
	@Override
	public void attachChild(int namespace, int name, ChildElement3 child) {

		switch(namespace)
		{
			case 28:
				switch(name)
				{
					case 824:
						this.setFmtFill((ItemListElement18)child);
						return;
						
					case 1259:
						this.setFormula((PlaceholderHandler)child);
						return;
						
					case 1331:
						this.setFormulaAlt((PlaceholderHandler)child);
						return;
						
					case 1335:
						this.setFormulaAltValue((ChildElementHandler)child);
						return;
						
					case 1260:
						this.setFormulaValue((ChildElementHandler)child);
						return;	
						
				}
		}
		
		super.attachChild(namespace, name, child);
	}

	
	public void setFormula(
			PlaceholderHandler formula) {
		this.formula = formula;
	}

	
	public void setFmtFill(ItemListElement18 fmtFill) {
		this.fmtFill = fmtFill;
	}


	public void setFormulaAlt(
			PlaceholderHandler formulaAlt) {
		this.formulaAlt = formulaAlt;
	}


	public void setFormulaValue(
			ChildElementHandler formulaValue) {
		this.formulaValue = formulaValue;
	}

	public void setNumFmtId(Long numFmtId) {
		this.numFmtId = numFmtId;
	}

	
	public void setFormulaAltValue(
			ChildElementHandler formulaAltValue) {
		this.formulaAltValue = formulaAltValue;
	}
	
	public void setRId(long rId)
	{
		this.rId = rId;
	}

	public void setSId(long sId) {
		this.sId = sId;
	}

	
	
	public void setRa(Boolean ra) {
		this.ra = ra;
	}

	public void setUa(Boolean ua) {
		this.ua = ua;
	}

	public ChildElementHandler formulaValue;
	

	/**
	 * A field is set only when its attribute is present, so an absent attribute never clears an
	 * earlier value. All fields are set before super.startElement runs.
	 */
	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		
		String value = attributes.getValue("dxf");
		if(value!=null)
			this.setDxf(BooleanParser.valueOf(value));	
		
		value = attributes.getValue("endOfListFormulaUpdate");
		if(value!=null)
			this.setEndOfListFormulaUpdate(BooleanParser.valueOf(value));		
		
		value = attributes.getValue("numFmtId");
		if(value!=null)
			this.setNumFmtId(this.getLong(value));	

		// Several attribute names differ from the fields they fill: "odxf" sets oldDxf, "oldPh"
		// sets oldPhonetic, "ph" sets phonetic and "s" sets style.
		value = attributes.getValue("odxf");
		if(value!=null)
			this.setOldDxf(BooleanParser.valueOf(value));	
		
		value = attributes.getValue("oldPh");
		if(value!=null)
			this.setOldPhonetic(BooleanParser.valueOf(value));	
		
		value = attributes.getValue("oldQuotePrefix");
		if(value!=null)
			this.setOldQuotePrefix(BooleanParser.valueOf(value));	
		
		value = attributes.getValue("ph");
		if(value!=null)
			this.setPhonetic(BooleanParser.valueOf(value));	
		
		value = attributes.getValue("quotePrefix");
		if(value!=null)
			this.setQuotePrefix(BooleanParser.valueOf(value));	

		value = attributes.getValue("ra");
		if(value!=null)
			this.setRa(BooleanParser.valueOf(value));
		
		// Long.parseLong throws NumberFormatException on non-numeric text; for example rId="5"
		// stores 5.
		value = attributes.getValue("rId");
		if(value!=null)
			this.setRId(Long.parseLong(value));
		
		value = attributes.getValue("s");
		if(value!=null)
			this.setStyle(BooleanParser.valueOf(value));
		
		// Parsed the same way as rId, so sId="12" stores 12 and text such as "x" throws.
		value = attributes.getValue("sId");
		if(value!=null)
			this.setSId(Long.parseLong(value));
		
		value = attributes.getValue("ua");
		if(value!=null)
			this.setUa(BooleanParser.valueOf(value));

		value = attributes.getValue("xfDxf");
		if(value!=null)
			this.setXfDxf(BooleanParser.valueOf(value));
		
		super.startElement(uri, localName, name, attributes);
	}
}
