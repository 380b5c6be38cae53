/*
 * Element holding workbook window settings read from start-tag attributes. Numeric attributes go
 * through getLong or getInteger, boolean ones through BooleanParser.valueOf, and visibility
 * through SheetVisibility.fromString. Every field is a boxed type, so an attribute missing from
 * the tag leaves its field null rather than holding a default. The only child kept is the one with
 * codes 28 and 824, stored in extLst; all others go to XmlElement3.attachChild.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WorkbookView2
    extends XmlElement3
{

	public Long activeTab;
	public Boolean autoFilterDateGrouping;
	public Long firstSheet;
	public Boolean minimized;
	public Boolean showHorizontalScroll;
	public Boolean showSheetTabs;
	public Boolean showVerticalScroll;
	public Long tabRatio;
	public SheetVisibility visibility;
	public Long windowHeight;
	public Long windowWidth;
	/**
	 * xWindow and yWindow are Integer and are filled through getInteger, while the other numeric
	 * fields are Long and are filled through getLong.
	 */
	public Integer xWindow;
	public Integer yWindow;
	public ItemListElement18 extLst;

	public WorkbookView2(int localName, int localname)
    {
        super(localName, localname);
    }

    public void setActiveTab(Long activetab)
    {
        activeTab = activetab;
    }

    public void setFirstSheet(Long firstsheet)
    {
        firstSheet = firstsheet;
    }

    public void setTabRatio(Long tabratio)
    {
        tabRatio = tabratio;
    }

    public void setWindowHeight(Long i)
    {
        windowHeight = i;
    }

    public void setWindowWidth(Long i)
    {
        windowWidth = i;
    }

    public void setAutoFilterDateGrouping(Boolean b)
    {
        autoFilterDateGrouping = b;
    }

    public void setMinimized(Boolean b)
    {
        minimized = b;
    }

    public void setShowHorizontalScroll(Boolean b)
    {
        showHorizontalScroll = b;
    }

    public void setShowSheetTabs(Boolean b)
    {
        showSheetTabs = b;
    }

    public void setShowVerticalScroll(Boolean b)
    {
        showVerticalScroll = b;
    }

    public void setXWindow(Integer i)
    {
        xWindow = i;
    }

    public void setYWindow(Integer i)
    {
        yWindow = i;
    }

    public void attachChild(int localName, int localname, ChildElement3 xmlelement)
    {
    	
        // The default case comes first and only breaks, so any other second code under 28 still
        // reaches the superclass call below.
        if(localName==28)
        {
        	switch(localname)
        	{
        	default:
        		break;
            	
	        case 824:	// '\u0338'
	            // A repeated child with these codes replaces the earlier one, and a child that is
	            // not an ItemListElement18 fails the cast.
	            setExtLst((ItemListElement18)xmlelement);
	            return;
	        }
        }
        super.attachChild(localName, localname, xmlelement);
    }

    public void setVisibility(SheetVisibility sheetvisibility)
    {
        visibility = sheetvisibility;
    }

    public void setExtLst(ItemListElement18 itemlistelement18)
    {
        extLst = itemlistelement18;
    }

    /**
     * Attributes are read in a fixed order and each is parsed only when present. If a parser
     * throws, the later attributes and the superclass call are skipped.
     */
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        String s3 = attributes.getValue("activeTab");
        if(s3 != null)
        {
        	// Each local shadows the field of the same name, so the value reaches the field only
        	// through the setter call.
        	Long activeTab = getLong(s3);
        	setActiveTab(activeTab);
        }
        s3 = attributes.getValue("autoFilterDateGrouping");
        if(s3 != null)
        {
        	Boolean autoFilterDateGrouping = BooleanParser.valueOf(s3);
            setAutoFilterDateGrouping(autoFilterDateGrouping);
        }
        s3 = attributes.getValue("firstSheet");
        if(s3 != null)
        {
        	Long firstSheet = getLong(s3);
            setFirstSheet(firstSheet);
        }
        s3 = attributes.getValue("minimized");
        if(s3 != null)
        {
            Boolean minimized = BooleanParser.valueOf(s3);
        	this.setMinimized(minimized);
        }
        s3 = attributes.getValue("showHorizontalScroll");
        if(s3 != null)
        {
            Boolean showHorizontalScroll = BooleanParser.valueOf(s3);
        	this.setShowHorizontalScroll(showHorizontalScroll);
        }
        s3 = attributes.getValue("showSheetTabs");
        if(s3 != null)
        {
            Boolean showSheetTabs = BooleanParser.valueOf(s3);
        	this.setShowSheetTabs(showSheetTabs);
        }
        s3 = attributes.getValue("showVerticalScroll");
        if(s3 != null)
        {
            Boolean showVerticalScroll = BooleanParser.valueOf(s3);
        	this.setShowVerticalScroll(showVerticalScroll);
        }
        s3 = attributes.getValue("tabRatio");
        if(s3 != null)
        {
            Long tabRatio = getLong(s3);
            setTabRatio(tabRatio);
        }
        s3 = attributes.getValue("visibility");
        if(s3 != null)
        {
        	SheetVisibility visibility = SheetVisibility.fromString(s3);
            setVisibility(visibility);
        }
        s3 = attributes.getValue("windowHeight");
        if(s3 != null)
        {
            Long windowheight = getLong(s3);
            setWindowHeight(windowheight);
        }
        s3 = attributes.getValue("windowWidth");
        if(s3 != null)
        {
            Long windowwidth = getLong(s3);
            setWindowWidth(windowwidth);
        }
        s3 = attributes.getValue("xWindow");
        if(s3 != null)
        {
            Integer xwindow = getInteger(s3); 
            setXWindow(xwindow);
        }
        s3 = attributes.getValue("yWindow");
        if(s3 != null)
        {
            Integer ywindow = getInteger(s3);
            setYWindow(ywindow);
        }
        // The superclass start handling runs only after every field has been set from the tag.
        super.startElement(s, s1, s2, attributes);
    }

}
