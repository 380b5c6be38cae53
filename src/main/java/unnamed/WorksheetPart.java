package unnamed;

public class WorksheetPart extends ElementBase {

	public StringValueElement4 versionInfo;
	
	public CellShadingProps zipData;
	
    public MarkupElement458 uiOptions;

    public TableElement colorScheme;
    
    public TableElement formatTable;
 
    public TableElement fontTable;
 
    public TextAttributes extensionList;
 
    public StringValueElement4 unitData;
 
    public ValueElement7 queryOptions;
 
    public MarkupElement490 yearOptions;
 
    public TableElement rowStyle;
 
    public StringValueElement4 dataValidation;
 
    public MarkupElement468 xmlOptions;
 
    public IntValueElement3 zoneInfo;
 
    public VerticalAlign3 yieldInfo;
 
    public MarkupElement540 kerningOptions;
 
    public ColorStyleHandler writerInfo;
 
    public ShapeProperties2 viewOptions;
 
    public RunFontsElement layerInfo;
 
    public ColorAttributesElement protectionInfo;
 
    public MarkupElement411 nameTable;
 
    public MarkupElement457 tableInfo;
    
    public ValueElement11 numberFormat;
    
    public MeasureElement rangeSet;
    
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
				setProtectionInfo((ColorAttributesElement)child);
				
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
				setViewOptions((ShapeProperties2)child);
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
				setExtensionList((TextAttributes)child);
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
				setLayerInfo((RunFontsElement)child);
				return;
			case 1511:
				setMergeCells((MarkupElement545)child);
				return;
			case 1515:
				setNumberFormat((ValueElement11)child);
				return;
			case 1593:
				setOrientation((ValueElement7)child);
				return;
			case 1664:
				setPageBreaks((ValueElement7)child);
				return;
			case 1672:
				setZipData((CellShadingProps)child);
				return;
			case 1734:
				setPrintSettings((ValueElement7)child);
				return;
			case 1742:
				setWrapOptions((ValueElement7)child);
				return;
			case 1764:
				setRangeSet((MeasureElement)child);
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
				setWriterInfo((ColorStyleHandler)child); 
				return;
			case 2026:
				setXfSettings((ValueElement7)child);
				return;
			case 2032:
				setYieldInfo((VerticalAlign3)child);
				return;
			case 2044:
				setZoneInfo((IntValueElement3)child); 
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
	public void setZoneInfo(IntValueElement3 zoneInfo) {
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
	public void setWriterInfo(ColorStyleHandler writerInfo) {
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
	public void setProtectionInfo(ColorAttributesElement protectionInfo) {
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
	public void setExtensionList(TextAttributes extensionList) {
		this.extensionList = extensionList;
	}

	/**
	 * @param yieldInfo the yieldInfo to set
	 */
	public void setYieldInfo(VerticalAlign3 yieldInfo) {
		this.yieldInfo = yieldInfo;
	}

	/**
	 * @param rangeSet the rangeSet to set
	 */
	public void setRangeSet(MeasureElement rangeSet) {
		this.rangeSet = rangeSet;
	}

	/**
	 * @param viewOptions the viewOptions to set
	 */
	public void setViewOptions(ShapeProperties2 viewOptions) {
		this.viewOptions = viewOptions;
	}

	/**
	 * @param layerInfo the layerInfo to set
	 */
	public void setLayerInfo(RunFontsElement layerInfo) {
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
	public void setZipData(CellShadingProps zipData) {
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
			case 516: // color
				return new ColorAttributesElement(ns, id);
			case 779: // em
				return new ShapeProperties2(ns, id);
			case 1074: // kern
				return new StringValueElement4(ns, id);
			case 1082: // lang
				return new TextAttributes(ns, id);
			case 1507: // rFonts
				return new RunFontsElement(ns, id);
			case 1515: // rStyle
				return new ValueElement11(ns, id);
			case 1672: // shd
				return new CellShadingProps(ns, id);
			case 1764: // spacing
				return new MeasureElement(ns, id);
			case 1848: // sz
				return new StringValueElement4(ns, id);
			case 1849: // szCs
				return new StringValueElement4(ns, id);
			case 1982: // u
				return new ColorStyleHandler(ns, id);
			case 2032: // vertAlign
				return new VerticalAlign3(ns, id);
			case 2044: // w
				return new IntValueElement3(ns, id);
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
	public void setNumberFormat(ValueElement11 numberFormat) {
		this.numberFormat = numberFormat;
	}

	/**
	 * @param wrapOptions the wrapOptions to set
	 */
	public void setWrapOptions(ValueElement7 wrapOptions) {
		this.wrapOptions = wrapOptions;
	}
}
