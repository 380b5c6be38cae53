package unnamed;

public class CharStyle
extends XmlElement3 {
    
    public ValueElement valueElement;
    public FrameProperties frameProperties;
    public DecimalElement decimalElement;
    public TagDirectory tagDirectory;
    public MarkupElement599 styleValueElement;
    public SpacingElement spacingElement;    
    public ChartSeriesElement borderProperties;
    public EntryContainerElement entryContainer;
    public IndentElement indentProperties;
    public ShadingElement shadingElement;    
    public DecimalElement decimalElement1361;
    public WmlValueElement wmlValueElement;
    public StyleValueElement2 styleValue210;
    public StyleValueElement2 styleValue284;
    public StyleValueElement2 styleValue285;
    public StyleValueElement2 styleValue333;
    public StyleValueElement2 styleValue557;
    public StyleValueElement2 styleValue1072;
    public StyleValueElement2 styleValue1073;
    public StyleValueElement2 styleValue1076;
    public StyleValueElement2 styleValue1230;
    public StyleValueElement2 styleValue1365;
    public StyleValueElement2 styleValue1377;
    public StyleValueElement2 styleValue1742;
    public StyleValueElement2 styleValue1831;
    public StyleValueElement2 styleValue1833;
    public StyleValueElement2 styleValue1834;
    public StyleValueElement2 styleValue1950;
    public StyleValueElement2 styleValue2061;
    public StyleValueElement2 styleValue2064;
    public TableLook tableLook;
    public StyleRefElement2 styleRefElement2;
    public MainValElement mainValElement;
    /** Run properties of the paragraph mark (w:rPr) and the section that ends here (w:sectPr). */
    public WorksheetPart container;
    public RsidElement sectionProperties;
    
    public CharStyle(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }
    
    /**
     * Only namespace 35 children are captured; each nameId goes to its own field, and a repeated
     * child replaces the previous value.
     */
    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 handler) {
        if (namespaceId == 35) {
            switch (nameId) {
                case 507: {
                    setTableLook((TableLook)handler);
                    return;
                }
                case 1914: {
                    setStyleRefElement2((StyleRefElement2)handler);
                    return;
                }
                case 1920: {
                    setMainValElement((MainValElement)handler);
                    return;
                }
                // The numbered StyleValueElement2 fields are named after the nameId that fills
                // them; adding a case needs a matching field and setter.
                case 210: {
                    setStyleValue210((StyleValueElement2)handler);
                    return;
                }
                case 284: {
                    setStyleValue284((StyleValueElement2)handler);
                    return;
                }
                case 285: {
                    setStyleValue285((StyleValueElement2)handler);
                    return;
                }
                case 333: {
                    setStyleValue333((StyleValueElement2)handler);
                    return;
                }
                case 557: {
                    setStyleValue557((StyleValueElement2)handler);
                    return;
                }
                case 1072: {
                    setStyleValue1072((StyleValueElement2)handler);
                    return;
                }
                case 1073: {
                    setStyleValue1073((StyleValueElement2)handler);
                    return;
                }
                case 1076: {
                    setStyleValue1076((StyleValueElement2)handler);
                    return;
                }
                case 1230: {
                    setStyleValue1230((StyleValueElement2)handler);
                    return;
                }
                // 1361 and 697 share the DecimalElement type but are stored in separate fields, so
                // they must not be merged.
                case 1361: {
                    setDecimalElement1361((DecimalElement)handler);
                    return;
                }
                case 1365: {
                    setStyleValue1365((StyleValueElement2)handler);
                    return;
                }
                case 1375: {
                    setWmlValueElement((WmlValueElement)handler);
                    return;
                }
                case 1510: {
                    container = (WorksheetPart)handler;
                    return;
                }
                case 1646: {
                    sectionProperties = (RsidElement)handler;
                    return;
                }
                case 1377: {
                    setStyleValue1377((StyleValueElement2)handler);
                    return;
                }
                case 1742: {
                    setStyleValue1742((StyleValueElement2)handler);
                    return;
                }
                case 1831: {
                    setStyleValue1831((StyleValueElement2)handler);
                    return;
                }
                case 1833: {
                    setStyleValue1833((StyleValueElement2)handler);
                    return;
                }
                case 1834: {
                    setStyleValue1834((StyleValueElement2)handler);
                    return;
                }
                case 1950: {
                    setStyleValue1950((StyleValueElement2)handler);
                    return;
                }
                case 2061: {
                    setStyleValue2061((StyleValueElement2)handler);
                    return;
                }
                case 2064: {
                    setStyleValue2064((StyleValueElement2)handler);
                    return;
                }
                case 697: {
                    setDecimalElement((DecimalElement)handler);
                    return;
                }
                case 1307: {
                    setTagDirectory((TagDirectory)handler);
                    return;
                }
                case 1913: {
                    setStyleValueElement((MarkupElement599)handler);
                    return;
                }
                case 1672: {
                    setShadingElement((ShadingElement)handler);
                    return;
                }
                case 1764: {
                    setSpacingElement((SpacingElement)handler);
                    return;
                }
                case 1070: {
                    setValueElement((ValueElement)handler);
                    return;
                }
                case 909: {
                    setFrameProperties((FrameProperties)handler);
                    return;
                }
                case 1370: {
                    setBorderProperties((ChartSeriesElement)handler);
                    return;
                }
                case 1867: {
                    setEntryContainerElement((EntryContainerElement)handler);
                    return;
                }
                case 1036: { 
                	setIndentProperties((IndentElement)handler);
                    return;
                }
            }
        }
        // Any other namespace or nameId falls through to the base class, which decides what to do
        // with it.
        super.attachChild(namespaceId, nameId, handler);
    }    

    public void setValueElement(ValueElement valueElement) {
        this.valueElement = valueElement;
    }        

    public void setFrameProperties(FrameProperties frameProperties) {
        this.frameProperties = frameProperties;
    }        

    public void setDecimalElement(DecimalElement decimalElement) {
        this.decimalElement = decimalElement;
    }          

    public void setTagDirectory(TagDirectory tagDirectory) {
        this.tagDirectory = tagDirectory;
    }    

    public void setStyleValueElement(MarkupElement599 duo) {
        this.styleValueElement = duo;
    }    

    public void setSpacingElement(SpacingElement spacingElement) {
        this.spacingElement = spacingElement;
    }        

    public void setBorderProperties(ChartSeriesElement borderProperties) {
        this.borderProperties = borderProperties;
    }   

    public void setEntryContainerElement(EntryContainerElement entryContainer) {
        this.entryContainer = entryContainer;
    }          

    public void setIndentProperties(IndentElement indentProperties) {
    	this.indentProperties = indentProperties;
    }        

    public void setShadingElement(ShadingElement shadingElement) {
        this.shadingElement = shadingElement;
    }        
    
    public void setDecimalElement1361(DecimalElement decimalElement) {
        this.decimalElement1361 = decimalElement;
    }          

    public void setWmlValueElement(WmlValueElement wmlValueElement) {
        this.wmlValueElement = wmlValueElement;
    }          


    public void setStyleValue210(StyleValueElement2 styleValue) {
    	this.styleValue210 = styleValue;
    }
    
    public void setStyleValue284(StyleValueElement2 styleValue) {
    	this.styleValue284 = styleValue;
    }
    
    public void setStyleValue285(StyleValueElement2 styleValue) {
    	this.styleValue285 = styleValue;
    }
    
    public void setStyleValue333(StyleValueElement2 styleValue) {
    	this.styleValue333 = styleValue;
    }
    
    public void setStyleValue557(StyleValueElement2 styleValue) {
    	this.styleValue557 = styleValue;
    }
    
    public void setStyleValue1072(StyleValueElement2 styleValue) {
    	this.styleValue1072 = styleValue;
    }
    
    public void setStyleValue1073(StyleValueElement2 styleValue) {
    	this.styleValue1073 = styleValue;
    }
    
    public void setStyleValue1076(StyleValueElement2 styleValue) {
    	this.styleValue1076 = styleValue;
    }
    
    public void setStyleValue1230(StyleValueElement2 styleValue) {
    	this.styleValue1230 = styleValue;
    }
    
    public void setStyleValue1365(StyleValueElement2 styleValue) {
    	this.styleValue1365 = styleValue;
    }
    
    public void setStyleValue1377(StyleValueElement2 styleValue) {
    	this.styleValue1377 = styleValue;
    }
    
    public void setStyleValue1742(StyleValueElement2 styleValue) {
    	this.styleValue1742 = styleValue;
    }
    
    public void setStyleValue1831(StyleValueElement2 styleValue) {
    	this.styleValue1831 = styleValue;
    }
    
    public void setStyleValue1833(StyleValueElement2 styleValue) {
    	this.styleValue1833 = styleValue;
    }
    
    public void setStyleValue1834(StyleValueElement2 styleValue) {
    	this.styleValue1834 = styleValue;
    }
    
    public void setStyleValue1950(StyleValueElement2 styleValue) {
    	this.styleValue1950 = styleValue;
    }
    
    public void setStyleValue2061(StyleValueElement2 styleValue) {
    	this.styleValue2061 = styleValue;
    }
    
    public void setStyleValue2064(StyleValueElement2 styleValue) {
    	this.styleValue2064 = styleValue;
    }
    
    public void setTableLook(TableLook tableLook) {
    	this.tableLook = tableLook;
    }

    public void setStyleRefElement2(StyleRefElement2 styleRefElement2) {
    	this.styleRefElement2 = styleRefElement2;
    }

    
    public void setMainValElement(MainValElement mainValElement) {
    	this.mainValElement = mainValElement;
    }
    
    
    @Override
    public ChildElement3 createChild(int namespaceId, int nameId) {
        if (namespaceId == 35) {
            switch (nameId) {
                case 507: // cnfStyle
                    return new TableLook(namespaceId, nameId);
                case 697: // divId
                    return new DecimalElement(namespaceId, nameId);
                case 909: // framePr
                    return new FrameProperties(namespaceId, nameId);
                case 1307: // numPr
                    return new TagDirectory(namespaceId, nameId);
                case 1361: // outlineLvl
                    return new DecimalElement(namespaceId, nameId);
                case 1375: // pStyle
                    return new WmlValueElement(namespaceId, nameId);
                case 1672: // shd
                    return new ShadingElement(namespaceId, nameId);
                case 1867: // tabs
                    return new EntryContainerElement(namespaceId, nameId);
                case 1914: // textDirection
                    return new StyleRefElement2(namespaceId, nameId);
                case 1920: // textboxTightWrap
                    return new MainValElement(namespaceId, nameId);
                case 1070:
                	return new ValueElement(namespaceId, nameId);
                case 1764:
                	return new SpacingElement(namespaceId, nameId);
                case 1510:
                	return new WorksheetPart(namespaceId, nameId);
                case 1646: // sectPr, which SectionWriter reads like the body's
                	return new RsidElement(namespaceId, nameId);
            }
        }
        return super.createChild(namespaceId, nameId);
    }
    
}
