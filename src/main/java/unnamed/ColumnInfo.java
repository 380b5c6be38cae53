/*
 * Holds a column's attributes read from an XML start tag. startElement looks up each named
 * attribute, converts it and stores it through the matching setter, then passes the tag on to
 * ElementBase. Absent attributes leave their field untouched, so object fields stay null and max
 * and min stay 0 on a fresh instance.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ColumnInfo extends ElementBase
{
	public Boolean collapsed;
	
	public Boolean bestFit;
	
	public Long style;
	
	public Boolean customWidth;
	
	public Boolean phonetic;
	
	/**
	 * Primitives, so a column without these attributes reads as 0 rather than null.
	 */
	public long max;
	public long min;
	
	public Boolean hidden;
	
	public Short outlineLevel;
	
	public Double width;
	
	
	public ColumnInfo(int namespace, int index) {
		super(namespace, index);
	}
	
	public void setCollapsed(Boolean b){
		this.collapsed = b;
	}
	
	public void setBestFit(Boolean b){
		this.bestFit = b;
	}
	
	public void setStyle(Long i){
		this.style = i;
	}
	
	public void setCustomWidth(Boolean b){
		this.customWidth = b;
	}
	
	public void setPhonetic(Boolean b){
		this.phonetic = b;
	}
	
	public void setMax(long l){
		this.max = l;
	}
	
	public void setMin(long l){
		this.min = l;
	}

	@Override
	public void attachChild(int path, int maxAcceptableLevels, ChildElement3 cht){
		super.attachChild(path, maxAcceptableLevels, cht);
	}
	
	public void setHidden(Boolean b){
		this.hidden = b;
	}
	
	public void setOutlineLevel(Short i){
		this.outlineLevel = i;
	}
	
	@Override
	public void startElement(String url, String localName, String namespace, Attributes atts){
		String strVal = atts.getValue("bestFit");
		if(strVal != null){
			this.setBestFit(BooleanParser.valueOf(strVal));
		}
		
		strVal = atts.getValue("collapsed");
		if(strVal != null){
			this.setCollapsed(BooleanParser.valueOf(strVal));
		}
		
		strVal = atts.getValue("customWidth");
		if(strVal != null){
			this.setCustomWidth(BooleanParser.valueOf(strVal));
		}

		strVal = atts.getValue("hidden");
		if(strVal != null){
			this.setHidden(BooleanParser.valueOf(strVal));
		}
		
		// max and min go through Long.parseLong, so a non-numeric value throws
		// NumberFormatException and the later attributes and super.startElement are not reached.
		strVal = atts.getValue("max");
		if(strVal != null) {
			this.setMax(Long.parseLong(strVal));
		}
		
		strVal = atts.getValue("min");
		if(strVal != null) {
			this.setMin(Long.parseLong(strVal));
		}
		
		strVal = atts.getValue("outlineLevel");
		if(strVal != null){
			this.setOutlineLevel(parseShortObject(strVal));
		}
		
		strVal = atts.getValue("phonetic");
		if(strVal != null){
			this.setPhonetic(BooleanParser.valueOf(strVal));
		}
		
		strVal = atts.getValue("style");
		if(strVal != null){
			this.setStyle(getLong(strVal));
		}
		
		strVal = atts.getValue("width");
		if(strVal != null){
			this.setWidth(parseDoubleObject(strVal));
		}
		
		// Called last, after all of this element's fields have been set.
		super.startElement(url, localName, namespace, atts);
	}
	
	public void setWidth(Double d){
		this.width = d;
	}
}
