/*
 * Gathers page and print settings for one element from its attributes: flags, copy count, first
 * page number, resolution, orientation and paper size. startElement reads each attribute, converts
 * it to a typed value and stores it through its setter, then hands the element to ElementBase. A
 * field whose attribute is missing is left untouched, so it is null on a fresh object.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PageSetup extends ElementBase {

	/**
	 * Wrapper types let null mean the attribute never appeared, as distinct from false or zero.
	 */
	public Boolean blackAndWhite;
	public Long copies;
	public Boolean draft;
	public Long firstPageNumber;
	public Integer horizontalDpi;
	public Orientation orientation;
	/**
	 * Paper height and width are kept as the raw attribute text, not converted to numbers.
	 */
	public String paperHeight;
	public Long paperSize;
	public String paperWidth;
	public Boolean useFirstPageNumber;
	public Integer verticalDpi;
	
	
	public PageSetup(int i, int j){
		super(i, j);
	}
	
	public void setPaperHeight(String paperHeight){
		this.paperHeight = paperHeight;
	}
	
	public void setBlackAndWhite(Boolean blackAndWhite){
		this.blackAndWhite = blackAndWhite;
	}
	
	public void setPaperWidth(String paperWidth){
		this.paperWidth = paperWidth;
	}
	
	public void setDraft(Boolean draft){
		this.draft = draft;
	}
	
	public void setUseFirstPageNumber(Boolean useFirstPageNumber){
		this.useFirstPageNumber = useFirstPageNumber;
	}
	
	public void setHorizontalDpi(Integer horizontalDpi){
		this.horizontalDpi = horizontalDpi;
	}
	
	public void setVerticalDpi(Integer verticalDpi){
		this.verticalDpi = verticalDpi;
	}
	
	public void setCopies(Long copies){
		this.copies = copies;
	}
	
	public void setFirstPageNumber(Long firstPageNumber){
		this.firstPageNumber = firstPageNumber;
	}

	@Override
	public void attachChild(int i, int j, ChildElement3 operand){
		super.attachChild(i, j, operand);		
	}
	
	public void setOrientation(Orientation orientation){
		this.orientation = orientation;
	}
	
	public void setPaperSize(Long paperSize){
		this.paperSize = paperSize;
	}
	
	public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        // Each attribute is checked for null first, so an absent one never reaches a parser and
        // its field keeps its prior value.
        String blackAndWhite = attributes.getValue("blackAndWhite");
        if(blackAndWhite != null)
            setBlackAndWhite(BooleanParser.valueOf(blackAndWhite));
        // copies, firstPageNumber and paperSize are parsed with the base getLong. The two DPI
        // values use getInteger instead.
        String copies = attributes.getValue("copies");
        if(copies != null)
            setCopies(getLong(copies));
        String draft = attributes.getValue("draft");
        if(draft != null)
            setDraft(BooleanParser.valueOf(draft));
        String firstPageNumber = attributes.getValue("firstPageNumber");
        if(firstPageNumber != null)
            setFirstPageNumber(getLong(firstPageNumber));
        String horizontalDpi = attributes.getValue("horizontalDpi");
        if(horizontalDpi != null)
            setHorizontalDpi(getInteger(horizontalDpi));
        // The orientation text is turned into an Orientation through that enum's fromValue lookup.
        String orientation = attributes.getValue("orientation");
        if(orientation != null)
            setOrientation(Orientation.fromValue(orientation));
        String paperHeight = attributes.getValue("paperHeight");
        if(paperHeight != null)
            setPaperHeight(paperHeight);
        String paperSize = attributes.getValue("paperSize");
        if(paperSize != null)
            setPaperSize(getLong(paperSize));
        String paperWidth = attributes.getValue("paperWidth");
        if(paperWidth != null)
            setPaperWidth(paperWidth);
        String useFirstPageNumber = attributes.getValue("useFirstPageNumber");
        if(useFirstPageNumber != null)
            setUseFirstPageNumber(BooleanParser.valueOf(useFirstPageNumber));
        String verticalDpi = attributes.getValue("verticalDpi");
        if(verticalDpi != null)
            setVerticalDpi(getInteger(verticalDpi));
        // The base class runs only after every field above is set.
        super.startElement(s, s1, s2, attributes);
    }	
}
