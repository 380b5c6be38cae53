/*
 * Collects the typed children of one parsed element in namespace 35 into public fields.
 * createChild makes the handler object for fourteen child ids. attachChild takes a handler, casts
 * it to the type tied to its id and stores it, for thirty-five ids in all. Ids missing from either
 * method, and all other namespaces, fall through to XmlElement3. A field stays null while its
 * child is absent, and a repeated child replaces the one stored before.
 */
package unnamed;

public class CharStyle
extends XmlElement3 {
    
    /**
     * Child 1070. Like most fields here it has a setter that attachChild calls; only container and
     * sectionProperties are assigned directly.
     */
    public ValueElement valueElement;
    public FrameProperties frameProperties;
    /**
     * Child 697, the divId label in createChild. outlineLvl below has the same DecimalElement type
     * but comes from 1361.
     */
    public DecimalElement decimalElement;
    public TagDirectory tagDirectory;
    /**
     * Child 1913. createChild has no case for it, so XmlElement3.createChild builds this handler,
     * and it must be a MarkupElement599 for the cast in attachChild to succeed.
     */
    public MarkupElement599 styleValueElement;
    public SpacingElement spacingElement;    
    /**
     * Child 1370, also built by XmlElement3.createChild and stored through setBorderProperties.
     */
    public ChartSeriesElement borderProperties;
    public EntryContainerElement entryContainer;
    /**
     * Child 1036, again not built here; its setter is setIndentProperties.
     */
    public IndentElement indentProperties;
    public ShadingElement shadingElement;    
    public DecimalElement outlineLvl;
    public WmlValueElement wmlValueElement;
    /**
     * Eighteen StyleValueElement2 fields run from here to wordWrap, each filled by one child id in
     * attachChild. createChild builds none of them, so all come from XmlElement3.createChild.
     */
    public StyleValueElement2 adjustRightInd;
    public StyleValueElement2 autoSpaceDE;
    public StyleValueElement2 autoSpaceDN;
    public StyleValueElement2 bidi;
    public StyleValueElement2 contextualSpacing;
    public StyleValueElement2 keepLines;
    public StyleValueElement2 keepNext;
    public StyleValueElement2 kinsoku;
    public StyleValueElement2 mirrorIndents;
    public StyleValueElement2 overflowPunct;
    public StyleValueElement2 pageBreakBefore;
    public StyleValueElement2 snapToGrid;
    public StyleValueElement2 suppressAutoHyphens;
    public StyleValueElement2 suppressLineNumbers;
    public StyleValueElement2 suppressOverlap;
    public StyleValueElement2 topLinePunct;
    public StyleValueElement2 widowControl;
    public StyleValueElement2 wordWrap;
    /**
     * These three are filled by child 507 (cnfStyle), 1914 (textDirection) and 1920
     * (textboxTightWrap).
     */
    public TableLook tableLook;
    public StyleRefElement2 styleRefElement2;
    public MainValElement mainValElement;
    /** Run properties of the paragraph mark (w:rPr) and the section that ends here (w:sectPr). */
    public WorksheetPart container;
    /**
     * Child 1646. Like container with 1510, it is stored without a setter, and createChild builds
     * it as an RsidElement.
     */
    public RsidElement sectionProperties;
    
    /**
     * namespaceId and nameId are this element's own ids, passed to XmlElement3 unchanged.
     * attachChild and createChild test the children's ids, not these.
     */
    public CharStyle(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }
    
    /**
     * The cast in each case fixes which handler type an id must carry; a handler of another type
     * makes the cast throw ClassCastException. Every case returns, so only unmatched children
     * reach XmlElement3.attachChild.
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
                // The StyleValueElement2 fields are named after the element that fills
                // them; adding a case needs a matching field and setter.
                case 210: {
                    setAdjustRightInd((StyleValueElement2)handler);
                    return;
                }
                case 284: {
                    setAutoSpaceDE((StyleValueElement2)handler);
                    return;
                }
                case 285: {
                    setAutoSpaceDN((StyleValueElement2)handler);
                    return;
                }
                case 333: {
                    setBidi((StyleValueElement2)handler);
                    return;
                }
                case 557: {
                    setContextualSpacing((StyleValueElement2)handler);
                    return;
                }
                case 1072: {
                    setKeepLines((StyleValueElement2)handler);
                    return;
                }
                case 1073: {
                    setKeepNext((StyleValueElement2)handler);
                    return;
                }
                case 1076: {
                    setKinsoku((StyleValueElement2)handler);
                    return;
                }
                case 1230: {
                    setMirrorIndents((StyleValueElement2)handler);
                    return;
                }
                // 1361 and 697 both carry a DecimalElement, so only the id decides between
                // outlineLvl and decimalElement.
                case 1361: {
                    setOutlineLvl((DecimalElement)handler);
                    return;
                }
                case 1365: {
                    setOverflowPunct((StyleValueElement2)handler);
                    return;
                }
                // 1375, the pStyle child, is built as a WmlValueElement in createChild and stored
                // in wmlValueElement.
                case 1375: {
                    setWmlValueElement((WmlValueElement)handler);
                    return;
                }
                // 1510 and 1646 assign their fields directly, so a subclass that overrides setters
                // is not consulted for these two.
                case 1510: {
                    container = (WorksheetPart)handler;
                    return;
                }
                case 1646: {
                    sectionProperties = (RsidElement)handler;
                    return;
                }
                case 1377: {
                    setPageBreakBefore((StyleValueElement2)handler);
                    return;
                }
                case 1742: {
                    setSnapToGrid((StyleValueElement2)handler);
                    return;
                }
                case 1831: {
                    setSuppressAutoHyphens((StyleValueElement2)handler);
                    return;
                }
                case 1833: {
                    setSuppressLineNumbers((StyleValueElement2)handler);
                    return;
                }
                case 1834: {
                    setSuppressOverlap((StyleValueElement2)handler);
                    return;
                }
                case 1950: {
                    setTopLinePunct((StyleValueElement2)handler);
                    return;
                }
                case 2061: {
                    setWidowControl((StyleValueElement2)handler);
                    return;
                }
                case 2064: {
                    setWordWrap((StyleValueElement2)handler);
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
                // 1672 (shd) and 1764 are built in createChild as ShadingElement and
                // SpacingElement, which match these casts.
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
                // 1867 (tabs) arrives as an EntryContainerElement and is stored through
                // setEntryContainerElement, so the setter name differs from the field
                // entryContainer.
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
        // Any namespace other than 35, and any namespace-35 id without a case, is left to
        // XmlElement3.
        super.attachChild(namespaceId, nameId, handler);
    }    

    /**
     * Setters only assign. attachChild calls them, and a direct call replaces whatever parsing
     * stored.
     */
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
    
    public void setOutlineLvl(DecimalElement outlineLvl) {
        this.outlineLvl = outlineLvl;
    }          

    public void setWmlValueElement(WmlValueElement wmlValueElement) {
        this.wmlValueElement = wmlValueElement;
    }          


    /**
     * The eighteen setters from here through setWordWrap all take StyleValueElement2, one for each
     * case listed in attachChild.
     */
    public void setAdjustRightInd(StyleValueElement2 styleValue) {
    	this.adjustRightInd = styleValue;
    }
    
    public void setAutoSpaceDE(StyleValueElement2 styleValue) {
    	this.autoSpaceDE = styleValue;
    }
    
    public void setAutoSpaceDN(StyleValueElement2 styleValue) {
    	this.autoSpaceDN = styleValue;
    }
    
    public void setBidi(StyleValueElement2 styleValue) {
    	this.bidi = styleValue;
    }
    
    public void setContextualSpacing(StyleValueElement2 styleValue) {
    	this.contextualSpacing = styleValue;
    }
    
    public void setKeepLines(StyleValueElement2 styleValue) {
    	this.keepLines = styleValue;
    }
    
    public void setKeepNext(StyleValueElement2 styleValue) {
    	this.keepNext = styleValue;
    }
    
    public void setKinsoku(StyleValueElement2 styleValue) {
    	this.kinsoku = styleValue;
    }
    
    public void setMirrorIndents(StyleValueElement2 styleValue) {
    	this.mirrorIndents = styleValue;
    }
    
    public void setOverflowPunct(StyleValueElement2 styleValue) {
    	this.overflowPunct = styleValue;
    }
    
    public void setPageBreakBefore(StyleValueElement2 styleValue) {
    	this.pageBreakBefore = styleValue;
    }
    
    public void setSnapToGrid(StyleValueElement2 styleValue) {
    	this.snapToGrid = styleValue;
    }
    
    public void setSuppressAutoHyphens(StyleValueElement2 styleValue) {
    	this.suppressAutoHyphens = styleValue;
    }
    
    public void setSuppressLineNumbers(StyleValueElement2 styleValue) {
    	this.suppressLineNumbers = styleValue;
    }
    
    public void setSuppressOverlap(StyleValueElement2 styleValue) {
    	this.suppressOverlap = styleValue;
    }
    
    public void setTopLinePunct(StyleValueElement2 styleValue) {
    	this.topLinePunct = styleValue;
    }
    
    public void setWidowControl(StyleValueElement2 styleValue) {
    	this.widowControl = styleValue;
    }
    
    public void setWordWrap(StyleValueElement2 styleValue) {
    	this.wordWrap = styleValue;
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
    
    
    /**
     * Builds the handler for a namespace-35 child id before attachChild receives it. It builds
     * only the ids below, fourteen of the thirty-five that attachChild handles.
     */
    @Override
    public ChildElement3 createChild(int namespaceId, int nameId) {
        if (namespaceId == 35) {
            switch (nameId) {
                // Each new handler gets the same namespaceId and nameId it was requested with.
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
                // 1070, 1764 and 1510 carry no name label; attachChild stores them in
                // valueElement, spacingElement and container.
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
        // Reached for other namespaces and for the twenty-one attachChild ids not listed above,
        // among them the eighteen StyleValueElement2 ids, 1913, 1370 and 1036.
        return super.createChild(namespaceId, nameId);
    }
    
}
