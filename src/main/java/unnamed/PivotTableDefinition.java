/*
 * Holds the settings and child parts of a pivot table definition element as it is parsed from XML.
 * startElement reads each recognised attribute from the SAX Attributes, converts it and stores it
 * through its setter, then hands control to the base class. addChild later receives parsed child
 * elements and stores those of kind 28 in typed fields by id; every other child goes to
 * ElementBase. Fields are public, and within this class they are written only through the setters.
 * Nothing here checks that the stored values are consistent with each other.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PivotTableDefinition extends ElementBase {
	/**
	 * Two kinds of field are mixed in this list. Attribute values are Boolean, Long, Short or
	 * String wrappers and stay null when the element lacks that attribute. Child objects are
	 * filled by addChild and stay null when no such child arrives. So null means 'not given', not
	 * false or zero.
	 */
	public CountedList3 pivotSource;
	public Boolean asteriskTotals;
	public Boolean compact;
	public Boolean useAutoFormatting;
	public Boolean visualTotals;
	public Boolean colGrandTotals;
	public Boolean compactData;
	public Boolean customListSort;
	public String dataCaption;
	public Boolean dataOnRows;
	public Long dataPosition;
	public Boolean disableFieldList;
	public Boolean editData;
	public Boolean enableDrill;
	public Boolean enableFieldProperties;
	public Boolean enableWizard;
	public String errorCaption;
	public Boolean fieldListSortAscending;
	public Boolean fieldPrintTitles;
	public String grandTotalCaption;
	public Boolean gridDropZones;
	public Boolean immersive;
	public Long indent;
	public Boolean itemPrintTitles;
	public Boolean mdxSubqueries;
	public Boolean mergeItem;
	public String missingCaption;
	public Boolean multipleFieldFilters;
	public String name;
	public Boolean outline;
	public Boolean outlineData;
	public Boolean pageOverThenDown;
	public Boolean applyAlignmentFormats;
	public ChildListHandler2 pivotStyle;
	public String pageStyle;
	public Boolean applyBorderFormats;
	public Long pageWrap;
	public Boolean applyFontFormats;
	public String pivotTableStyle;
	public Boolean applyNumberFormats;
	public Boolean preserveFormatting;
	public Boolean printDrill;
	public Boolean applyPatternFormats;
	public Boolean rowGrandTotals;
	public Boolean applyWidthHeightFormats;
	public Boolean published;
	public String rowHeaderCaption;
	public Boolean showCalcMbrs;
	public Boolean showDataDropDown;
	public Boolean showDataTips;
	public Boolean showDrill;
	public Boolean showDropZones;
	public Boolean showEmptyCol;
	public Boolean showEmptyRow;
	public Boolean showError;
	public Boolean showHeaders;
	public Boolean showItems;
	public Boolean showMemberPropertyTips;
	public Boolean showMissing;
	public Boolean showMultipleLabel;
	public Boolean subtotalHiddenItems;
	public String tag;
	public String vacatedStyle;
	public MarkupElement85 pivotFilters;
	public MarkupElement127 conditionalFormats;
	public ItemListHandler colHierarchies;
	public ItemListElement13 pageFields;
	public MarkupElement48 rowHierarchies;
	public DataPointListNode pivotCache;
	public CountedList rowItems;
	/**
	 * The three version attributes use Short and are converted by parseShortObject; the other
	 * numeric attributes become Long.
	 */
	public Short createdVersion;
	public Short minRefreshableVersion;
	public Short updatedVersion;
	/**
	 * This is the only primitive field. With no cacheId attribute it keeps Java's default of 0, so
	 * an absent id and an explicit "0" look the same.
	 */
	public long cacheId;
	public CountedElement2 colItems;
	public MarkupElement161 extensions;
	public Long chartFormat;
	public CountedEntriesElement dataFieldDefs;
	public Long autoFormatId;
	public String colHeaderCaption;
	public TableStyleHandler2 location;
	public CountedListElement3 formats;
	public CountedListElement8 chartSheets;
	public ListRecord2 pivotFields;
	public MarkupElement219 dataOnRowsList;

	/**
	 * Both numbers go straight to ElementBase; this class keeps no copy of them.
	 */
	public PivotTableDefinition(int elementNum, int schemaNum) {
		super(elementNum, schemaNum);
	}

	/**
	 * This is a plain setter that startElement uses for showEmptyCol; passing null clears the
	 * field back to 'not given'.
	 */
	public void setShowEmptyCol(Boolean newValue) {
		showEmptyCol = newValue;
	}

	public void setShowEmptyRow(Boolean newValue) {
		showEmptyRow = newValue;
	}

	public void setShowError(Boolean newValue) {
		showError = newValue;
	}

	public void setShowHeaders(Boolean newValue) {
		showHeaders = newValue;
	}

	public void setShowItems(Boolean newValue) {
		showItems = newValue;
	}

	public void setOutline(Boolean newValue) {
		outline = newValue;
	}

	public void setShowMemberPropertyTips(Boolean newValue) {
		showMemberPropertyTips = newValue;
	}

	public void setShowMissing(Boolean newValue) {
		showMissing = newValue;
	}

	public void setShowMultipleLabel(Boolean newValue) {
		showMultipleLabel = newValue;
	}

	public void setSubtotalHiddenItems(Boolean newValue) {
		subtotalHiddenItems = newValue;
	}

	public void setUseAutoFormatting(Boolean newValue) {
		useAutoFormatting = newValue;
	}

	public void setVisualTotals(Boolean newValue) {
		visualTotals = newValue;
	}

	/**
	 * indent arrives as a Long from getLong and no bound is enforced, so whatever getLong yields
	 * is stored.
	 */
	public void setIndent(Long newValue) {
		indent = newValue;
	}

	public void setAsteriskTotals(Boolean newValue) {
		asteriskTotals = newValue;
	}

	// routes known child elements of schema 28 to their setters
	@Override
	public void attachChild(int kind, int id, ChildElement3 newChild) {
		// Only kind 28 is inspected. For any other kind the switch is skipped and the child goes
		// to super.addChild, even if its id matches a case below.
		if (kind == 28) {
			// Each case casts the child to the class its field expects, so the caller must pass a
			// matching object; a mismatch throws ClassCastException before anything is stored. For
			// example, attachChild(28, 1439, x) stores x as location and returns without reaching
			// super, while attachChild(28, 1440, x) or attachChild(27, 1439, x) ends in super.addChild.
			switch (id) {
				case 1584:
					setPivotSource((CountedList3) newChild);
					// Returning here keeps a handled child from also reaching the base class.
					return;
				case 1439:
					setLocation((TableStyleHandler2) newChild);
					return;
				case 1582:
					setPivotFields((ListRecord2) newChild);
					return;
				case 1434:
					setDataOnRowsList((MarkupElement219) newChild);
					return;
				case 1145:
					setExtensions((MarkupElement161) newChild);
					return;
				case 473:
					setRowHierarchies((MarkupElement48) newChild);
					return;
				case 899:
					setChartSheets((CountedListElement8) newChild);
					return;
				case 1581:
					setPivotCache((DataPointListNode) newChild);
					return;
				case 1379:
					setRowItems((CountedList) newChild);
					return;
				case 1431:
					setColItems((CountedElement2) newChild);
					return;
				case 864:
					setConditionalFormats((MarkupElement127) newChild);
					return;
				case 626:
					setPivotFilters((MarkupElement85) newChild);
					return;
				case 512:
					setPageFields((ItemListElement13) newChild);
					return;
				case 511:
					setColHierarchies((ItemListHandler) newChild);
					return;
				case 514:
					setDataFieldDefs((CountedEntriesElement) newChild);
					return;
				case 543:
					setFormats((CountedListElement3) newChild);
					return;
				case 824:
					setPivotStyle((ChildListHandler2) newChild);
					return;
			}
		}
		// This is reached for other kinds and for ids that no case names; what happens to them is
		// decided by ElementBase.
		super.attachChild(kind, id, newChild);
	}

	/**
	 * Child setters replace the field outright, so if the same child id arrives twice only the
	 * last object is kept. They are public, so calling one directly overrides what addChild
	 * stored.
	 */
	public void setPivotFields(ListRecord2 newChild) {
		this.pivotFields = newChild;
	}

	public void setColHierarchies(ItemListHandler newChild) {
		this.colHierarchies = newChild;
	}

	public void setRowItems(CountedList newChild) {
		this.rowItems = newChild;
	}

	public void setLocation(TableStyleHandler2 newChild) {
		this.location = newChild;
	}

	public void setPivotSource(CountedList3 newChild) {
		this.pivotSource = newChild;
	}

	public void setDataOnRowsList(MarkupElement219 newChild) {
		this.dataOnRowsList = newChild;
	}

	public void setExtensions(MarkupElement161 newChild) {
		this.extensions = newChild;
	}

	public void setDataFieldDefs(CountedEntriesElement newChild) {
		this.dataFieldDefs = newChild;
	}

	public void setPageFields(ItemListElement13 newChild) {
		this.pageFields = newChild;
	}

	public void setChartSheets(CountedListElement8 newChild) {
		this.chartSheets = newChild;
	}

	/**
	 * pivotCache comes from child id 1581. It is a separate object and nothing in this class links
	 * it to the cacheId attribute.
	 */
	public void setPivotCache(DataPointListNode newChild) {
		this.pivotCache = newChild;
	}

	public void setRowHierarchies(MarkupElement48 newChild) {
		this.rowHierarchies = newChild;
	}

	public void setFormats(CountedListElement3 newChild) {
		this.formats = newChild;
	}

	public void setConditionalFormats(MarkupElement127 newChild) {
		this.conditionalFormats = newChild;
	}

	/**
	 * pivotStyle is filled from child id 824, while the string pivotTableStyle comes from an
	 * attribute. The two are separate fields and neither sets the other.
	 */
	public void setPivotStyle(ChildListHandler2 newChild) {
		this.pivotStyle = newChild;
	}

	public void setPivotFilters(MarkupElement85 newChild) {
		this.pivotFilters = newChild;
	}

	public void setColItems(CountedElement2 newChild) {
		this.colItems = newChild;
	}

	/**
	 * Attribute setters store the converted value as given, including null, and do no range or
	 * consistency checks.
	 */
	public void setColGrandTotals(Boolean newValue) {
		colGrandTotals = newValue;
	}

	public void setCompactData(Boolean newValue) {
		compactData = newValue;
	}

	public void setCustomListSort(Boolean newValue) {
		customListSort = newValue;
	}

	public void setApplyAlignmentFormats(Boolean newValue) {
		applyAlignmentFormats = newValue;
	}

	public void setDataOnRows(Boolean newValue) {
		dataOnRows = newValue;
	}

	/**
	 * createdVersion, updatedVersion and minRefreshableVersion are set independently; nothing here
	 * compares them.
	 */
	public void setCreatedVersion(Short newValue) {
		createdVersion = newValue;
	}

	public void setApplyBorderFormats(Boolean newValue) {
		applyBorderFormats = newValue;
	}

	public void setDisableFieldList(Boolean newValue) {
		disableFieldList = newValue;
	}

	public void setMinRefreshableVersion(Short newValue) {
		minRefreshableVersion = newValue;
	}

	public void setChartFormat(Long newValue) {
		chartFormat = newValue;
	}

	public void setApplyFontFormats(Boolean newValue) {
		applyFontFormats = newValue;
	}

	public void setEditData(Boolean newValue) {
		editData = newValue;
	}

	/**
	 * This setter takes a primitive, so unlike the others it cannot record 'absent'; startElement
	 * supplies the value from Long.parseLong.
	 */
	public void setCacheId(long value) {
		cacheId = value;
	}

	public void setDataPosition(Long newValue) {
		dataPosition = newValue;
	}

	public void setApplyNumberFormats(Boolean newValue) {
		applyNumberFormats = newValue;
	}

	public void setEnableDrill(Boolean newValue) {
		enableDrill = newValue;
	}

	public void setPageWrap(Long newValue) {
		pageWrap = newValue;
	}

	public void setApplyPatternFormats(Boolean newValue) {
		applyPatternFormats = newValue;
	}

	public void setEnableFieldProperties(Boolean newValue) {
		enableFieldProperties = newValue;
	}

	public void setApplyWidthHeightFormats(Boolean newValue) {
		applyWidthHeightFormats = newValue;
	}

	public void setEnableWizard(Boolean newValue) {
		enableWizard = newValue;
	}

	public void setCompact(Boolean newValue) {
		compact = newValue;
	}

	public void setFieldListSortAscending(Boolean newValue) {
		fieldListSortAscending = newValue;
	}

	public void setFieldPrintTitles(Boolean newValue) {
		fieldPrintTitles = newValue;
	}

	public void setColHeaderCaption(String newValue) {
		colHeaderCaption = newValue;
	}

	public void setPublished(Boolean newValue) {
		published = newValue;
	}

	public void setGridDropZones(Boolean newValue) {
		gridDropZones = newValue;
	}

	public void setDataCaption(String newValue) {
		dataCaption = newValue;
	}

	public void setImmersive(Boolean newValue) {
		immersive = newValue;
	}

	public void setErrorCaption(String newValue) {
		errorCaption = newValue;
	}

	public void setItemPrintTitles(Boolean newValue) {
		itemPrintTitles = newValue;
	}

	public void setGrandTotalCaption(String newValue) {
		grandTotalCaption = newValue;
	}

	public void setMdxSubqueries(Boolean newValue) {
		mdxSubqueries = newValue;
	}

	public void setMissingCaption(String newValue) {
		missingCaption = newValue;
	}

	public void setUpdatedVersion(Short newValue) {
		updatedVersion = newValue;
	}

	public void setAutoFormatId(Long newValue) {
		autoFormatId = newValue;
	}

	public void setMergeItem(Boolean newValue) {
		mergeItem = newValue;
	}

	/**
	 * pageStyle, pivotTableStyle and vacatedStyle are three unrelated strings, and none is checked
	 * against pivotStyle.
	 */
	public void setPageStyle(String newValue) {
		pageStyle = newValue;
	}

	public void setMultipleFieldFilters(Boolean newValue) {
		multipleFieldFilters = newValue;
	}

	public void setPivotTableStyle(String newValue) {
		pivotTableStyle = newValue;
	}

	public void setOutlineData(Boolean newValue) {
		outlineData = newValue;
	}

	public void setRowHeaderCaption(String newValue) {
		rowHeaderCaption = newValue;
	}

	public void setName(String newValue) {
		name = newValue;
	}

	public void setPageOverThenDown(Boolean newValue) {
		pageOverThenDown = newValue;
	}

	/**
	 * Each attribute is handled independently. If present, it is converted and passed to its
	 * setter; if absent, its field is left as it was, so on a reused instance earlier values
	 * survive.
	 */
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) {
		// s holds each looked-up value in turn; assigning it inside each condition avoids a second
		// lookup.
		String s;
		// The one-argument getValue looks attributes up by qualified name, so the names must
		// appear in the start tag exactly as written here, with no prefix.
		if ((s = attrs.getValue("applyAlignmentFormats")) != null)
			setApplyAlignmentFormats(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("applyBorderFormats")) != null)
			setApplyBorderFormats(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("applyFontFormats")) != null)
			setApplyFontFormats(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("applyNumberFormats")) != null)
			setApplyNumberFormats(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("applyPatternFormats")) != null)
			setApplyPatternFormats(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("applyWidthHeightFormats")) != null)
			setApplyWidthHeightFormats(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("asteriskTotals")) != null)
			setAsteriskTotals(BooleanParser.valueOf(s));
		// autoFormatId, chartFormat, dataPosition, indent and pageWrap all go through getLong and
		// are stored as Long.
		if ((s = attrs.getValue("autoFormatId")) != null)
			setAutoFormatId(getLong(s));
		// Only cacheId uses Long.parseLong. It stores 42 for "42", but throws
		// NumberFormatException for text such as "abc", an empty value, or a number outside the
		// long range. A throw stops the method: attributes checked earlier stay stored, while
		// later ones and super.startElement are skipped.
		if ((s = attrs.getValue("cacheId")) != null)
			setCacheId(Long.parseLong(s));
		if ((s = attrs.getValue("chartFormat")) != null)
			setChartFormat(getLong(s));
		if ((s = attrs.getValue("colGrandTotals")) != null)
			setColGrandTotals(BooleanParser.valueOf(s));
		// Caption, name, style and tag attributes are stored as the raw string, with no trimming
		// or conversion. An attribute that is present but empty is stored as an empty string, not
		// null.
		if ((s = attrs.getValue("colHeaderCaption")) != null)
			setColHeaderCaption(s);
		if ((s = attrs.getValue("compact")) != null)
			setCompact(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("compactData")) != null)
			setCompactData(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("createdVersion")) != null)
			setCreatedVersion(parseShortObject(s));
		if ((s = attrs.getValue("customListSort")) != null)
			setCustomListSort(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("dataCaption")) != null)
			setDataCaption(s);
		if ((s = attrs.getValue("dataOnRows")) != null)
			setDataOnRows(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("dataPosition")) != null)
			setDataPosition(getLong(s));
		if ((s = attrs.getValue("disableFieldList")) != null)
			setDisableFieldList(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("editData")) != null)
			setEditData(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("enableDrill")) != null)
			setEnableDrill(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("enableFieldProperties")) != null)
			setEnableFieldProperties(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("enableWizard")) != null)
			setEnableWizard(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("errorCaption")) != null)
			setErrorCaption(s);
		if ((s = attrs.getValue("fieldListSortAscending")) != null)
			setFieldListSortAscending(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("fieldPrintTitles")) != null)
			setFieldPrintTitles(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("grandTotalCaption")) != null)
			setGrandTotalCaption(s);
		if ((s = attrs.getValue("gridDropZones")) != null)
			setGridDropZones(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("immersive")) != null)
			setImmersive(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("indent")) != null)
			setIndent(getLong(s));
		if ((s = attrs.getValue("itemPrintTitles")) != null)
			setItemPrintTitles(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("mdxSubqueries")) != null)
			setMdxSubqueries(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("mergeItem")) != null)
			setMergeItem(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("minRefreshableVersion")) != null)
			setMinRefreshableVersion(parseShortObject(s));
		if ((s = attrs.getValue("missingCaption")) != null)
			setMissingCaption(s);
		if ((s = attrs.getValue("multipleFieldFilters")) != null)
			setMultipleFieldFilters(BooleanParser.valueOf(s));
		// name is handled like the captions; nothing here requires it, so it stays null when
		// omitted.
		if ((s = attrs.getValue("name")) != null)
			setName(s);
		if ((s = attrs.getValue("outline")) != null)
			setOutline(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("outlineData")) != null)
			setOutlineData(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("pageOverThenDown")) != null)
			setPageOverThenDown(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("pageStyle")) != null)
			setPageStyle(s);
		if ((s = attrs.getValue("pageWrap")) != null)
			setPageWrap(getLong(s));
		if ((s = attrs.getValue("pivotTableStyle")) != null)
			setPivotTableStyle(s);
		if ((s = attrs.getValue("preserveFormatting")) != null)
			setPreserveFormatting(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("printDrill")) != null)
			setPrintDrill(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("published")) != null)
			setPublished(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("rowGrandTotals")) != null)
			setRowGrandTotals(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("rowHeaderCaption")) != null)
			setRowHeaderCaption(s);
		if ((s = attrs.getValue("showCalcMbrs")) != null)
			setShowCalcMbrs(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("showDataDropDown")) != null)
			setShowDataDropDown(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("showDataTips")) != null)
			setShowDataTips(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("showDrill")) != null)
			setShowDrill(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("showDropZones")) != null)
			setShowDropZones(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("showEmptyCol")) != null)
			setShowEmptyCol(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("showEmptyRow")) != null)
			setShowEmptyRow(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("showError")) != null)
			setShowError(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("showHeaders")) != null)
			setShowHeaders(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("showItems")) != null)
			setShowItems(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("showMemberPropertyTips")) != null)
			setShowMemberPropertyTips(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("showMissing")) != null)
			setShowMissing(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("showMultipleLabel")) != null)
			setShowMultipleLabel(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("subtotalHiddenItems")) != null)
			setSubtotalHiddenItems(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("tag")) != null)
			setTag(s);
		if ((s = attrs.getValue("updatedVersion")) != null)
			setUpdatedVersion(parseShortObject(s));
		if ((s = attrs.getValue("useAutoFormatting")) != null)
			setUseAutoFormatting(BooleanParser.valueOf(s));
		if ((s = attrs.getValue("vacatedStyle")) != null)
			setVacatedStyle(s);
		// The checks run in alphabetical order of attribute name. Each writes a different field,
		// so the order only decides which values are already stored if cacheId fails to parse.
		if ((s = attrs.getValue("visualTotals")) != null)
			setVisualTotals(BooleanParser.valueOf(s));
		// The base handler runs only after every attribute of this element has been stored, and it
		// receives the same Attributes unchanged.
		super.startElement(namespaceURI, localName, qName, attrs);
	}

	/**
	 * The setters below serve the later attributes in startElement; like the rest, they simply
	 * overwrite the field.
	 */
	public void setVacatedStyle(String newValue) {
		vacatedStyle = newValue;
	}

	public void setTag(String newValue) {
		tag = newValue;
	}

	public void setPrintDrill(Boolean newValue) {
		printDrill = newValue;
	}

	public void setRowGrandTotals(Boolean newValue) {
		rowGrandTotals = newValue;
	}

	public void setShowCalcMbrs(Boolean newValue) {
		showCalcMbrs = newValue;
	}

	public void setShowDataDropDown(Boolean newValue) {
		showDataDropDown = newValue;
	}

	public void setShowDataTips(Boolean newValue) {
		showDataTips = newValue;
	}

	public void setShowDrill(Boolean newValue) {
		showDrill = newValue;
	}

	public void setPreserveFormatting(Boolean newValue) {
		preserveFormatting = newValue;
	}

	public void setShowDropZones(Boolean newValue) {
		showDropZones = newValue;
	}
}
