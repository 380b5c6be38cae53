package unnamed;

public class WorksheetPart extends ElementBase {

	public InfoElement versionInfo;
	
	public ZipData zipData;
	
    public UiOptions uiOptions;

    public TableElement colorScheme;
    
    public TableElement formatTable;
 
    public TableElement fontTable;
 
    public ExtensionList extensionList;
 
    public InfoElement unitData;
 
    public OptionElement queryOptions;
 
    public YearOptions yearOptions;
 
    public TableElement rowStyle;
 
    public InfoElement dataValidation;
 
    public XmlOptions xmlOptions;
 
    public ZoneInfo zoneInfo;
 
    public YieldInfo yieldInfo;
 
    public KerningOptions kerningOptions;
 
    public WriterInfo writerInfo;
 
    public ViewOptions viewOptions;
 
    public LayerInfo layerInfo;
 
    public ProtectionInfo protectionInfo;
 
    public NameTable nameTable;
 
    public TableInfo tableInfo;
    
    public NumberFormatElement numberFormat;
    
    public RangeSet rangeSet;
    
    public MergeCells mergeCells;
    
    public OptionElement marginOptions;
    public OptionElement printOptions;
    public OptionElement sheetOptions;
    public OptionElement scaleOptions;
    public OptionElement xfSettings;
    public OptionElement pageBreaks;
    public OptionElement printSettings;
    public OptionElement justifyOptions;
    public OptionElement orientation;
    public OptionElement altText;
    public OptionElement headerFooter;
    public OptionElement wrapOptions;
    public OptionElement tabStops;
    public OptionElement zoomOptions;
    public OptionElement imageData;
    public OptionElement outlineOptions;
    public OptionElement backgroundFill;
    public OptionElement widthOptions;
    public OptionElement layoutOptions;    
	
	public WorksheetPart(int ns, int id) {
		super(ns, id);
	}

	/**
	 * @param styleOptions the layoutOptions to set
	 */
	public void setLayoutOptions(OptionElement styleOptions) {
		this.layoutOptions = styleOptions;
	}

	/**
	 * @param marginOptions the marginOptions to set
	 */
	public void setMarginOptions(OptionElement marginOptions) {
		this.marginOptions = marginOptions;
	}

	/**
	 * @param outlineOptions the outlineOptions to set
	 */
	public void setOutlineOptions(OptionElement outlineOptions) {
		this.outlineOptions = outlineOptions;
	}

	/**
	 * @param queryOptions the queryOptions to set
	 */
	public void setQueryOptions(OptionElement queryOptions) {
		this.queryOptions = queryOptions;
	}

	/**
	 * @param sheetOptions the sheetOptions to set
	 */
	public void setSheetOptions(OptionElement sheetOptions) {
		this.sheetOptions = sheetOptions;
	}

	/**
	 * @param onOffOptions the widthOptions to set
	 */
	public void setWidthOptions(OptionElement onOffOptions) {
		this.widthOptions = onOffOptions;
	}

	/**
	 * @param zoomOptions the zoomOptions to set
	 */
	public void setZoomOptions(OptionElement zoomOptions) {
		this.zoomOptions = zoomOptions;
	}

	/**
	 * @param altText the altText to set
	 */
	public void setAltText(OptionElement altText) {
		this.altText = altText;
	}

	/**
	 * @param backgroundFill the backgroundFill to set
	 */
	public void setBackgroundFill(OptionElement backgroundFill) {
		this.backgroundFill = backgroundFill;
	}

	/**
	 * @param headerFooter the headerFooter to set
	 */
	public void setHeaderFooter(OptionElement headerFooter) {
		this.headerFooter = headerFooter;
	}

	/**
	 * @param imageData the imageData to set
	 */
	public void setImageData(OptionElement imageData) {
		this.imageData = imageData;
	}

	/**
	 * @param justify the justifyOptions to set
	 */
	public void setJustifyOptions(OptionElement justify) {
		this.justifyOptions = justify;
	}

	/**
	 * @param orientation the orientation to set
	 */
	public void setOrientation(OptionElement orientation) {
		this.orientation = orientation;
	}

	/**
	 * @param pageBreaks the pageBreaks to set
	 */
	public void setPageBreaks(OptionElement pageBreaks) {
		this.pageBreaks = pageBreaks;
	}

	/**
	 * @param pageSetup the printSettings to set
	 */
	public void setPrintSettings(OptionElement pageSetup) {
		this.printSettings = pageSetup;
	}

	/**
	 * @param zoom the scaleOptions to set
	 */
	public void setScaleOptions(OptionElement zoom) {
		this.scaleOptions = zoom;
	}

	/**
	 * @param tabStops the tabStops to set
	 */
	public void setTabStops(OptionElement tabStops) {
		this.tabStops = tabStops;
	}

	/**
	 * @param cxfs the xfSettings to set
	 */
	public void setXfSettings(OptionElement cxfs) {
		this.xfSettings = cxfs;
	}

	/**
	 * @param printOptions the printOptions to set
	 */
	public void setPrintOptions(OptionElement printOptions) {
		this.printOptions = printOptions;
	}

	@Override
	public void attachChild(int ns, int id, ChildElement3 child) {
		if(ns == 35)
			switch(id) {
			case 294:
				setLayoutOptions((OptionElement)child);
				return;
			case 295:
				setMarginOptions((OptionElement)child);
				return;
			case 316:
				setNameTable((NameTable)child);
				return;
			case 439:
				setOutlineOptions((OptionElement)child);
				return;
			case 516:
				setProtectionInfo((ProtectionInfo)child);
				
				return;
			case 576:
				setQueryOptions((OptionElement)child);
				return;
			case 663:
				setRowStyle((TableElement)child);
				return;
			case 760:
				setSheetOptions((OptionElement)child);
				return;
			case 768:
				setTableInfo((TableInfo)child);
				return;
			case 770:
				setUiOptions((UiOptions)child);
				return;
			case 779:
				setViewOptions((ViewOptions)child);
				return;
			case 789:
				setWidthOptions((OptionElement)child);
				return;
			case 870:
				setXmlOptions((XmlOptions)child); 
				return;
			case 997:
				setYearOptions((YearOptions)child); 
				return;
			case 1016:
				setZoomOptions((OptionElement)child);
				return;
			case 1021:
				setAltText((OptionElement)child);
				return;
			case 1035:
				setBackgroundFill((OptionElement)child);
				return;
			case 1043:
				setColorScheme((TableElement)child);
				return;
			case 1074:
				setDataValidation((InfoElement)child);
				return;
			case 1082:
				setExtensionList((ExtensionList)child);
				return;
			case 1237:
				setFontTable((TableElement)child);
				return;
			case 1240:
				setFormatTable((TableElement)child);
				return;
			case 1278:
				setHeaderFooter((OptionElement)child);
				return;
			case 1321:
				setImageData((OptionElement)child);
				return;
			case 1360:
				setJustifyOptions((OptionElement)child);
				return;
			case 1449:
				setKerningOptions((KerningOptions)child);
				return;
			case 1507:
				setLayerInfo((LayerInfo)child);
				return;
			case 1511:
				setMergeCells((MergeCells)child);
				return;
			case 1515:
				setNumberFormat((NumberFormatElement)child);
				return;
			case 1593:
				setOrientation((OptionElement)child);
				return;
			case 1664:
				setPageBreaks((OptionElement)child);
				return;
			case 1672:
				setZipData((ZipData)child);
				return;
			case 1734:
				setPrintSettings((OptionElement)child);
				return;
			case 1742:
				setWrapOptions((OptionElement)child);
				return;
			case 1764:
				setRangeSet((RangeSet)child);
				return;
			case 1771:
				setScaleOptions((OptionElement)child);
				return;
			case 1799:
				setTabStops((OptionElement)child);
				return;
			case 1848:
				setUnitData((InfoElement)child);
				return;
			case 1849:
				setVersionInfo((InfoElement)child);
				return;
			case 1982:
				setWriterInfo((WriterInfo)child); 
				return;
			case 2026:
				setXfSettings((OptionElement)child);
				return;
			case 2032:
				setYieldInfo((YieldInfo)child);
				return;
			case 2044:
				setZoneInfo((ZoneInfo)child); 
				return;
			case 2049:
				setPrintOptions((OptionElement)child);
				return;								
			}
		super.attachChild(ns, id, child);
	}

	/**
	 * @param zoneInfo the zoneInfo to set
	 */
	public void setZoneInfo(ZoneInfo zoneInfo) {
		this.zoneInfo = zoneInfo;
	}

	/**
	 * @param kerningOptions the kerningOptions to set
	 */
	public void setKerningOptions(KerningOptions kerningOptions) {
		this.kerningOptions = kerningOptions;
	}

	/**
	 * @param uiOptions the uiOptions to set
	 */
	public void setUiOptions(UiOptions uiOptions) {
		this.uiOptions = uiOptions;
	}

	/**
	 * @param writerInfo the writerInfo to set
	 */
	public void setWriterInfo(WriterInfo writerInfo) {
		this.writerInfo = writerInfo;
	}

	/**
	 * @param yearOptions the yearOptions to set
	 */
	public void setYearOptions(YearOptions yearOptions) {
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
	public void setTableInfo(TableInfo tableInfo) {
		this.tableInfo = tableInfo;
	}

	/**
	 * @param xmlOptions the xmlOptions to set
	 */
	public void setXmlOptions(XmlOptions xmlOptions) {
		this.xmlOptions = xmlOptions;
	}

	/**
	 * @param nameTable the nameTable to set
	 */
	public void setNameTable(NameTable nameTable) {
		this.nameTable = nameTable;
	}

	/**
	 * @param extensionList the extensionList to set
	 */
	public void setExtensionList(ExtensionList extensionList) {
		this.extensionList = extensionList;
	}

	/**
	 * @param yieldInfo the yieldInfo to set
	 */
	public void setYieldInfo(YieldInfo yieldInfo) {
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
	public void setLayerInfo(LayerInfo layerInfo) {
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
	public void setMergeCells(MergeCells mergeCells) {
		this.mergeCells = mergeCells;
	}

	/**
	 * @param zipData the zipData to set
	 */
	public void setZipData(ZipData zipData) {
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
				return new MergeCells(ns, id);
			}
		}
		return super.createChild(ns, id);
	}

	/**
	 * @param dataValidation the dataValidation to set
	 */
	public void setDataValidation(InfoElement dataValidation) {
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
	public void setUnitData(InfoElement unitData) {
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
	public void setVersionInfo(InfoElement versionInfo) {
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
	public void setWrapOptions(OptionElement wrapOptions) {
		this.wrapOptions = wrapOptions;
	}
}
