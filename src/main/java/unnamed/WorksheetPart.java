package unnamed;

public class WorksheetPart extends ElementBase {

	public StringValueElement4 versionInfo;
	
	public MarkupElement563 zipData;
	
    public MarkupElement458 uiOptions;

    public TableElement colorScheme;
    
    public TableElement formatTable;
 
    public TableElement fontTable;
 
    public MarkupElement495 extensionList;
 
    public StringValueElement4 unitData;
 
    public ValueElement7 queryOptions;
 
    public MarkupElement490 yearOptions;
 
    public TableElement rowStyle;
 
    public StringValueElement4 dataValidation;
 
    public MarkupElement468 xmlOptions;
 
    public MarkupElement614 zoneInfo;
 
    public MarkupElement612 yieldInfo;
 
    public MarkupElement540 kerningOptions;
 
    public MarkupElement609 writerInfo;
 
    public ViewOptions viewOptions;
 
    public MarkupElement543 layerInfo;
 
    public ProtectionInfo protectionInfo;
 
    public MarkupElement411 nameTable;
 
    public MarkupElement457 tableInfo;
    
    public NumberFormatElement numberFormat;
    
    public RangeSet rangeSet;
    
    public MarkupElement545 mergeCells;
    
    public ValueElement7 marginOptions;
    public ValueElement7 printOptions;
    public ValueElement7 sheetOptions;
    public ValueElement7 scaleOptions;
    public ValueElement7 xfSettings;
    public ValueElement7 pageBreaks;
    public ValueElement7 printSettings;
    public ValueElement7 justifyOptions;
    public ValueElement7 orientation;
    public ValueElement7 altText;
    public ValueElement7 headerFooter;
    public ValueElement7 wrapOptions;
    public ValueElement7 tabStops;
    public ValueElement7 zoomOptions;
    public ValueElement7 imageData;
    public ValueElement7 outlineOptions;
    public ValueElement7 backgroundFill;
    public ValueElement7 widthOptions;
    public ValueElement7 layoutOptions;    
	
	public WorksheetPart(int ns, int id) {
		super(ns, id);
	}

	/**
	 * @param styleOptions the layoutOptions to set
	 */
	public void setLayoutOptions(ValueElement7 styleOptions) {
		this.layoutOptions = styleOptions;
	}

	/**
	 * @param marginOptions the marginOptions to set
	 */
	public void setMarginOptions(ValueElement7 marginOptions) {
		this.marginOptions = marginOptions;
	}

	/**
	 * @param outlineOptions the outlineOptions to set
	 */
	public void setOutlineOptions(ValueElement7 outlineOptions) {
		this.outlineOptions = outlineOptions;
	}

	/**
	 * @param queryOptions the queryOptions to set
	 */
	public void setQueryOptions(ValueElement7 queryOptions) {
		this.queryOptions = queryOptions;
	}

	/**
	 * @param sheetOptions the sheetOptions to set
	 */
	public void setSheetOptions(ValueElement7 sheetOptions) {
		this.sheetOptions = sheetOptions;
	}

	/**
	 * @param onOffOptions the widthOptions to set
	 */
	public void setWidthOptions(ValueElement7 onOffOptions) {
		this.widthOptions = onOffOptions;
	}

	/**
	 * @param zoomOptions the zoomOptions to set
	 */
	public void setZoomOptions(ValueElement7 zoomOptions) {
		this.zoomOptions = zoomOptions;
	}

	/**
	 * @param altText the altText to set
	 */
	public void setAltText(ValueElement7 altText) {
		this.altText = altText;
	}

	/**
	 * @param backgroundFill the backgroundFill to set
	 */
	public void setBackgroundFill(ValueElement7 backgroundFill) {
		this.backgroundFill = backgroundFill;
	}

	/**
	 * @param headerFooter the headerFooter to set
	 */
	public void setHeaderFooter(ValueElement7 headerFooter) {
		this.headerFooter = headerFooter;
	}

	/**
	 * @param imageData the imageData to set
	 */
	public void setImageData(ValueElement7 imageData) {
		this.imageData = imageData;
	}

	/**
	 * @param justify the justifyOptions to set
	 */
	public void setJustifyOptions(ValueElement7 justify) {
		this.justifyOptions = justify;
	}

	/**
	 * @param orientation the orientation to set
	 */
	public void setOrientation(ValueElement7 orientation) {
		this.orientation = orientation;
	}

	/**
	 * @param pageBreaks the pageBreaks to set
	 */
	public void setPageBreaks(ValueElement7 pageBreaks) {
		this.pageBreaks = pageBreaks;
	}

	/**
	 * @param pageSetup the printSettings to set
	 */
	public void setPrintSettings(ValueElement7 pageSetup) {
		this.printSettings = pageSetup;
	}

	/**
	 * @param zoom the scaleOptions to set
	 */
	public void setScaleOptions(ValueElement7 zoom) {
		this.scaleOptions = zoom;
	}

	/**
	 * @param tabStops the tabStops to set
	 */
	public void setTabStops(ValueElement7 tabStops) {
		this.tabStops = tabStops;
	}

	/**
	 * @param cxfs the xfSettings to set
	 */
	public void setXfSettings(ValueElement7 cxfs) {
		this.xfSettings = cxfs;
	}

	/**
	 * @param printOptions the printOptions to set
	 */
	public void setPrintOptions(ValueElement7 printOptions) {
		this.printOptions = printOptions;
	}

	@Override
	public void attachChild(int ns, int id, ChildElement3 child) {
		if(ns == 35)
			switch(id) {
			case 294:
				setLayoutOptions((ValueElement7)child);
				return;
			case 295:
				setMarginOptions((ValueElement7)child);
				return;
			case 316:
				setNameTable((MarkupElement411)child);
				return;
			case 439:
				setOutlineOptions((ValueElement7)child);
				return;
			case 516:
				setProtectionInfo((ProtectionInfo)child);
				
				return;
			case 576:
				setQueryOptions((ValueElement7)child);
				return;
			case 663:
				setRowStyle((TableElement)child);
				return;
			case 760:
				setSheetOptions((ValueElement7)child);
				return;
			case 768:
				setTableInfo((MarkupElement457)child);
				return;
			case 770:
				setUiOptions((MarkupElement458)child);
				return;
			case 779:
				setViewOptions((ViewOptions)child);
				return;
			case 789:
				setWidthOptions((ValueElement7)child);
				return;
			case 870:
				setXmlOptions((MarkupElement468)child); 
				return;
			case 997:
				setYearOptions((MarkupElement490)child); 
				return;
			case 1016:
				setZoomOptions((ValueElement7)child);
				return;
			case 1021:
				setAltText((ValueElement7)child);
				return;
			case 1035:
				setBackgroundFill((ValueElement7)child);
				return;
			case 1043:
				setColorScheme((TableElement)child);
				return;
			case 1074:
				setDataValidation((StringValueElement4)child);
				return;
			case 1082:
				setExtensionList((MarkupElement495)child);
				return;
			case 1237:
				setFontTable((TableElement)child);
				return;
			case 1240:
				setFormatTable((TableElement)child);
				return;
			case 1278:
				setHeaderFooter((ValueElement7)child);
				return;
			case 1321:
				setImageData((ValueElement7)child);
				return;
			case 1360:
				setJustifyOptions((ValueElement7)child);
				return;
			case 1449:
				setKerningOptions((MarkupElement540)child);
				return;
			case 1507:
				setLayerInfo((MarkupElement543)child);
				return;
			case 1511:
				setMergeCells((MarkupElement545)child);
				return;
			case 1515:
				setNumberFormat((NumberFormatElement)child);
				return;
			case 1593:
				setOrientation((ValueElement7)child);
				return;
			case 1664:
				setPageBreaks((ValueElement7)child);
				return;
			case 1672:
				setZipData((MarkupElement563)child);
				return;
			case 1734:
				setPrintSettings((ValueElement7)child);
				return;
			case 1742:
				setWrapOptions((ValueElement7)child);
				return;
			case 1764:
				setRangeSet((RangeSet)child);
				return;
			case 1771:
				setScaleOptions((ValueElement7)child);
				return;
			case 1799:
				setTabStops((ValueElement7)child);
				return;
			case 1848:
				setUnitData((StringValueElement4)child);
				return;
			case 1849:
				setVersionInfo((StringValueElement4)child);
				return;
			case 1982:
				setWriterInfo((MarkupElement609)child); 
				return;
			case 2026:
				setXfSettings((ValueElement7)child);
				return;
			case 2032:
				setYieldInfo((MarkupElement612)child);
				return;
			case 2044:
				setZoneInfo((MarkupElement614)child); 
				return;
			case 2049:
				setPrintOptions((ValueElement7)child);
				return;								
			}
		super.attachChild(ns, id, child);
	}

	/**
	 * @param zoneInfo the zoneInfo to set
	 */
	public void setZoneInfo(MarkupElement614 zoneInfo) {
		this.zoneInfo = zoneInfo;
	}

	/**
	 * @param kerningOptions the kerningOptions to set
	 */
	public void setKerningOptions(MarkupElement540 kerningOptions) {
		this.kerningOptions = kerningOptions;
	}

	/**
	 * @param uiOptions the uiOptions to set
	 */
	public void setUiOptions(MarkupElement458 uiOptions) {
		this.uiOptions = uiOptions;
	}

	/**
	 * @param writerInfo the writerInfo to set
	 */
	public void setWriterInfo(MarkupElement609 writerInfo) {
		this.writerInfo = writerInfo;
	}

	/**
	 * @param yearOptions the yearOptions to set
	 */
	public void setYearOptions(MarkupElement490 yearOptions) {
		this.yearOptions = yearOptions;
	}

	/**
	 * @param protectionInfo the protectionInfo to set
	 */
	public void setProtectionInfo(ProtectionInfo protectionInfo) {
		this.protectionInfo = protectionInfo;
	}

	/**
	 * @param tableInfo the tableInfo to set
	 */
	public void setTableInfo(MarkupElement457 tableInfo) {
		this.tableInfo = tableInfo;
	}

	/**
	 * @param xmlOptions the xmlOptions to set
	 */
	public void setXmlOptions(MarkupElement468 xmlOptions) {
		this.xmlOptions = xmlOptions;
	}

	/**
	 * @param nameTable the nameTable to set
	 */
	public void setNameTable(MarkupElement411 nameTable) {
		this.nameTable = nameTable;
	}

	/**
	 * @param extensionList the extensionList to set
	 */
	public void setExtensionList(MarkupElement495 extensionList) {
		this.extensionList = extensionList;
	}

	/**
	 * @param yieldInfo the yieldInfo to set
	 */
	public void setYieldInfo(MarkupElement612 yieldInfo) {
		this.yieldInfo = yieldInfo;
	}

	/**
	 * @param rangeSet the rangeSet to set
	 */
	public void setRangeSet(RangeSet rangeSet) {
		this.rangeSet = rangeSet;
	}

	/**
	 * @param viewOptions the viewOptions to set
	 */
	public void setViewOptions(ViewOptions viewOptions) {
		this.viewOptions = viewOptions;
	}

	/**
	 * @param layerInfo the layerInfo to set
	 */
	public void setLayerInfo(MarkupElement543 layerInfo) {
		this.layerInfo = layerInfo;
	}

	/**
	 * @param folderViewOptions the rowStyle to set
	 */
	public void setRowStyle(TableElement folderViewOptions) {
		this.rowStyle = folderViewOptions;
	}

	/**
	 * @param mergeCells the mergeCells to set
	 */
	public void setMergeCells(MarkupElement545 mergeCells) {
		this.mergeCells = mergeCells;
	}

	/**
	 * @param zipData the zipData to set
	 */
	public void setZipData(MarkupElement563 zipData) {
		this.zipData = zipData;
	}
	
	@Override
	public ChildElement3 createChild(int ns, int id) {
		if(ns == 35) {
			switch(id) {
			case 663:
				return new TableElement(ns, id);
			case 1043:
				return new TableElement(ns, id);
			case 1237:
				return new TableElement(ns, id);
			case 1240:
				return new TableElement(ns, id);
			case 1511:
				return new MarkupElement545(ns, id);
			}
		}
		return super.createChild(ns, id);
	}

	/**
	 * @param dataValidation the dataValidation to set
	 */
	public void setDataValidation(StringValueElement4 dataValidation) {
		this.dataValidation = dataValidation;
	}

	/**
	 * @param colorScheme the colorScheme to set
	 */
	public void setColorScheme(TableElement colorScheme) {
		this.colorScheme = colorScheme;
	}

	/**
	 * @param unitData the unitData to set
	 */
	public void setUnitData(StringValueElement4 unitData) {
		this.unitData = unitData;
	}

	/**
	 * @param fontTable the fontTable to set
	 */
	public void setFontTable(TableElement fontTable) {
		this.fontTable = fontTable;
	}

	/**
	 * @param versionInfo the versionInfo to set
	 */
	public void setVersionInfo(StringValueElement4 versionInfo) {
		this.versionInfo = versionInfo;
	}

	/**
	 * @param formatTable the formatTable to set
	 */
	public void setFormatTable(TableElement formatTable) {
		this.formatTable = formatTable;
	}

	/**
	 * @param numberFormat the numberFormat to set
	 */
	public void setNumberFormat(NumberFormatElement numberFormat) {
		this.numberFormat = numberFormat;
	}

	/**
	 * @param wrapOptions the wrapOptions to set
	 */
	public void setWrapOptions(ValueElement7 wrapOptions) {
		this.wrapOptions = wrapOptions;
	}
}
