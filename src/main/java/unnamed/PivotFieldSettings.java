/*
 * Turns one pivot-field start tag and its nested elements into typed values kept in public fields.
 * startElement reads each known attribute, converts it with BooleanParser, getLong,
 * SortOrder.fromValue or AxisKind.fromString, and stores it through the matching setter before
 * passing the tag to the base class. addChildElement keeps three kinds of child element in their
 * own fields and passes every other child to the base class. Every field is a reference type with
 * no initializer, so a field stays null until its setter stores a value. Null therefore marks an
 * attribute or child that was not seen, which differs from an explicit false or zero.
 */
package unnamed;

import org.xml.sax.Attributes;

// * Pivot field element: reads its attributes and its child elements
public class PivotFieldSettings extends XmlElement3 {
	/**
	 * Set only through addChildElement for parentId 28 and rank 1068. The child is cast, so it
	 * must be a CountedItemsElement2 or the cast fails.
	 */
	public CountedItemsElement2 pivotHierarchy;
	/**
	 * Like the other Boolean fields, this is filled only in startElement from the attribute of the
	 * same name. It stays null when the tag lacks that attribute.
	 */
	public Boolean serverField;
	public SortOrder sortType;
	public Boolean dataSourceSort;
	public Boolean nonAutoSortDefault;
	public AxisKind axis;
	public Boolean dragToRow;
	public Boolean dragToPage;
	public Boolean dragToData;
	public Boolean dragOff;
	/**
	 * Set only through addChildElement for parentId 28 and rank 283, cast to CacheSourceElement.
	 */
	public CacheSourceElement pivotArea;
	public Boolean showAll;
	public Boolean insertBlankRow;
	public Boolean subtotalTop;
	/**
	 * numFmtId, itemPageCount and rankBy are the three Long fields. Each is parsed from its
	 * attribute text by the inherited getLong instead of BooleanParser.
	 */
	public Long numFmtId;
	public Long itemPageCount;
	public Boolean sumSubtotal;
	public Boolean countASubtotal;
	public Boolean avgSubtotal;
	public Boolean maxSubtotal;
	public Boolean minSubtotal;
	public Boolean productSubtotal;
	public Boolean countSubtotal;
	public Boolean stdDevSubtotal;
	public Boolean stdDevPSubtotal;
	public Boolean varSubtotal;
	public Boolean varPSubtotal;
	/**
	 * Set only through addChildElement for parentId 28 and rank 824, cast to ItemListElement18.
	 */
	public ItemListElement18 fieldItems;
	public Boolean defaultAttributeDrillState;
	public String name;
	public Boolean insertPageBreak;
	public Boolean hiddenLevel;
	/**
	 * subtotalCaption, uniqueMemberProperty and name keep the raw attribute text with no
	 * conversion.
	 */
	public String subtotalCaption;
	public String uniqueMemberProperty;
	public Boolean showPropCell;
	public Boolean showPropTip;
	public Boolean showPropAsCaption;
	public Boolean defaultSubtotal;
	public Boolean multipleItemSelectionAllowed;
	public Boolean dragToColumn;
	public Boolean allDrilled;
	public Boolean includeNewItemsInFilter;
	public Long rankBy;
	public Boolean measureFilter;
	public Boolean autoShow;
	public Boolean topAutoShow;
	public Boolean outlineData;
	public Boolean compact;
	public Boolean showDropDowns;
	public Boolean dataField;
	public Boolean hideNewItems;

	public PivotFieldSettings(int parentId, int elementRank) {
		super(parentId, elementRank);
	}

	/**
	 * Routes a finished child by its parentId and elementRank pair. For example, (28, 824) is cast
	 * to ItemListElement18, stored in fieldItems, and the method returns without calling super. A
	 * second child with the same key overwrites the first, because each setter only assigns.
	 */
	@Override
	public void addChildElement(int parentId, int elementRank, ChildElement3 child) {
		switch (parentId) {
			case 28:
				switch (elementRank) {
				case 1068:
					setPivotHierarchy((CountedItemsElement2)child);
					return;
				case 824:
					setFieldItems((ItemListElement18)child);
					return;
				case 283:
					setPivotArea((CacheSourceElement)child);
					return;
				}
				// Unmatched ranks under parentId 28 break out of the inner switch instead of
				// returning. They fall through to super.addChildElement together with every other
				// parentId.
				break;
		}
		super.addChildElement(parentId, elementRank, child);
	}
	
	/**
	 * The setters only assign and do no validation or conversion. Passing null clears a field back
	 * to its not-seen state.
	 */
	public void setPivotHierarchy(CountedItemsElement2 pivotHierarchy) {
		this.pivotHierarchy = pivotHierarchy;
	}
	public void setServerField(Boolean serverField) {
		this.serverField = serverField;
	}
	public void setSortType(SortOrder sortOrder) {
		this.sortType = sortOrder;
	}
	public void setDataSourceSort(Boolean boolVal) {
		this.dataSourceSort = boolVal;
	}
	public void setNonAutoSortDefault(Boolean nonAutoSortDefault) {
		this.nonAutoSortDefault = nonAutoSortDefault;
	}
	public void setAxis(AxisKind axis) {
		this.axis = axis;
	}
	public void setDragToRow(Boolean dragToRow) {
		this.dragToRow = dragToRow;
	}
	public void setDragToColumn(Boolean dragToColumn) {
		this.dragToColumn = dragToColumn;
	}
	public void setDragToPage(Boolean dragToPage) {
		this.dragToPage = dragToPage;
	}
	public void setDragToData(Boolean dragToData) {
		this.dragToData = dragToData;
	}
	public void setDragOff(Boolean dragOff) {
		this.dragOff = dragOff;
	}
	public void setPivotArea(CacheSourceElement pivotArea) {
		this.pivotArea = pivotArea;
	}
	public void setFieldItems(ItemListElement18 value) {
		this.fieldItems = value;
	}
	public void setShowAll(Boolean showAll) {
		this.showAll = showAll;
	}
	public void setInsertBlankRow(Boolean insertBlankRow) {
		this.insertBlankRow = insertBlankRow;
	}
	public void setInsertPageBreak(Boolean insertPageBreak) {
		this.insertPageBreak = insertPageBreak;
	}
	public void setHiddenLevel(Boolean hiddenLevel) {
		this.hiddenLevel = hiddenLevel;
	}
	public void setSubtotalCaption(String subtotalCaption) {
		this.subtotalCaption = subtotalCaption;
	}
	public void setUniqueMemberProperty(String uniqueMemberProperty) {
		this.uniqueMemberProperty = uniqueMemberProperty;
	}
	public void setShowPropCell(Boolean showPropCell) {
		this.showPropCell = showPropCell;
	}
	public void setShowPropTip(Boolean showPropTip) {
		this.showPropTip = showPropTip;
	}
	public void setShowPropAsCaption(Boolean showPropAsCaption) {
		this.showPropAsCaption = showPropAsCaption;
	}
	public void setDefaultSubtotal(Boolean defaultSubtotal) {
		this.defaultSubtotal = defaultSubtotal;
	}
	public void setMultipleItemSelectionAllowed(Boolean multipleItemSelectionAllowed) {
		this.multipleItemSelectionAllowed = multipleItemSelectionAllowed;
	}
	public void setAllDrilled(Boolean allDrilled) {
		this.allDrilled = allDrilled;
	}
	public void setIncludeNewItemsInFilter(Boolean includeNewItemsInFilter) {
		this.includeNewItemsInFilter = includeNewItemsInFilter;
	}
	/**
	 * rankBy arrives already converted to Long by getLong in startElement.
	 */
	public void setRankBy(Long rank) {
		this.rankBy = rank;
	}
	public void setMeasureFilter(Boolean measureFilter) {
		this.measureFilter = measureFilter;
	}
	public void setAutoShow(Boolean autoShow) {
		this.autoShow = autoShow;
	}
	public void setTopAutoShow(Boolean topAutoShow) {
		this.topAutoShow = topAutoShow;
	}
	public void setOutlineData(Boolean outlineData) {
		this.outlineData = outlineData;
	}
	public void setCompact(Boolean compact) {
		this.compact = compact;
	}
	public void setShowDropDowns(Boolean showDropDowns) {
		this.showDropDowns = showDropDowns;
	}
	public void setSubtotalTop(Boolean subtotalTop) {
		this.subtotalTop = subtotalTop;
	}
	public void setNumFmtId(Long numFmtId) {
		this.numFmtId = numFmtId;
	}
	public void setItemPageCount(Long itemPageCount) {
		this.itemPageCount = itemPageCount;
	}
	public void setSumSubtotal(Boolean sumSubtotal) {
		this.sumSubtotal = sumSubtotal;
	}
	public void setCountASubtotal(Boolean countASubtotal) {
		this.countASubtotal = countASubtotal;
	}
	public void setAvgSubtotal(Boolean avgSubtotal) {
		this.avgSubtotal = avgSubtotal;
	}
	public void setMaxSubtotal(Boolean maxSubtotal) {
		this.maxSubtotal = maxSubtotal;
	}
	public void setMinSubtotal(Boolean minSubtotal) {
		this.minSubtotal = minSubtotal;
	}
	public void setProductSubtotal(Boolean productSubtotal) {
		this.productSubtotal = productSubtotal;
	}
	public void setCountSubtotal(Boolean countSubtotal) {
		this.countSubtotal = countSubtotal;
	}
	public void setStdDevSubtotal(Boolean stdDevSubtotal) {
		this.stdDevSubtotal = stdDevSubtotal;
	}
	public void setStdDevPSubtotal(Boolean stdDevPSubtotal) {
		this.stdDevPSubtotal = stdDevPSubtotal;
	}
	public void setVarSubtotal(Boolean varSubtotal) {
		this.varSubtotal = varSubtotal;
	}
	public void setVarPSubtotal(Boolean varPSubtotal) {
		this.varPSubtotal = varPSubtotal;
	}
	public void setDefaultAttributeDrillState(Boolean defaultAttributeDrillState) {
		this.defaultAttributeDrillState = defaultAttributeDrillState;
	}
	public void setDataField(Boolean dataField) {
		this.dataField = dataField;
	}
	public void setHideNewItems(Boolean hideNewItems) {
		this.hideNewItems = hideNewItems;
	}
	
	/**
	 * Fetches each attribute by name, so the order of attributes in the tag does not matter. Each
	 * setter runs only when getValue returns non-null, so calling this twice keeps values from the
	 * first tag that the second tag omits. All conversions happen before super.startElement, so
	 * the fields are already set when the base class receives the tag.
	 */
	@Override
	public void startElement(String namespaceURI, String lName, String qName, Attributes attrs) {
		String hide = attrs.getValue("dragOff");
		if (hide != null)
			setDragOff(BooleanParser.valueOf(hide));
		
		String serverField = attrs.getValue("serverField");
		if (serverField != null)
			setServerField(BooleanParser.valueOf(serverField));
		
		// Unlike the flags, sortType and axis are converted by lookups on their own types. The
		// accepted spellings are therefore decided in SortOrder and AxisKind, not here.
		String sortType = attrs.getValue("sortType");
		if (sortType != null)
			setSortType(SortOrder.fromValue(sortType));
		
		String dataSourceSort = attrs.getValue("dataSourceSort");
		if (dataSourceSort != null)
			setDataSourceSort(BooleanParser.valueOf(dataSourceSort));

		String nonAutoSortDefault = attrs.getValue("nonAutoSortDefault");
		if (nonAutoSortDefault != null)
			setNonAutoSortDefault(BooleanParser.valueOf(nonAutoSortDefault));
		
		String axis = attrs.getValue("axis");
		if (axis != null)
			setAxis(AxisKind.fromString(axis));
		
		String dragToRow = attrs.getValue("dragToRow");
		if (dragToRow != null)
			setDragToRow(BooleanParser.valueOf(dragToRow));
		// The XML attribute is dragToCol while the field and setter are named dragToColumn. A
		// rename on either side must keep this mapping.
		String dragToColumn = attrs.getValue("dragToCol");
		if (dragToColumn != null)
			setDragToColumn(BooleanParser.valueOf(dragToColumn));
		String dragToPage = attrs.getValue("dragToPage");
		if (dragToPage != null)
			setDragToPage(BooleanParser.valueOf(dragToPage));
		String dragToData = attrs.getValue("dragToData");
		if (dragToData != null)
			setDragToData(BooleanParser.valueOf(dragToData));
		
		// showAll, insertBlankRow and insertPageBreak each map one attribute to the setter of the
		// same name.
		String showAll = attrs.getValue("showAll");
		if (showAll != null)
			setShowAll(BooleanParser.valueOf(showAll));
		
		String insertBlankRow = attrs.getValue("insertBlankRow");
		if (insertBlankRow != null)
			setInsertBlankRow(BooleanParser.valueOf(insertBlankRow));
		String insertPageBreak = attrs.getValue("insertPageBreak");
		if (insertPageBreak != null)
			setInsertPageBreak(BooleanParser.valueOf(insertPageBreak));
		
		String subtotalTop = attrs.getValue("subtotalTop");
		if (subtotalTop != null)
			setSubtotalTop(BooleanParser.valueOf(subtotalTop));

		// The eleven subtotal flags below follow one pattern, where an attribute such as
		// sumSubtotal feeds setSumSubtotal through BooleanParser. subtotalTop is handled
		// separately above.
		String sumSubtotal = attrs.getValue("sumSubtotal");
		if (sumSubtotal != null)
			setSumSubtotal(BooleanParser.valueOf(sumSubtotal));
		String countASubtotal = attrs.getValue("countASubtotal");
		if (countASubtotal != null)
			setCountASubtotal(BooleanParser.valueOf(countASubtotal));
		String avgSubtotal = attrs.getValue("avgSubtotal");
		if (avgSubtotal != null)
			setAvgSubtotal(BooleanParser.valueOf(avgSubtotal));
		String maxSubtotal = attrs.getValue("maxSubtotal");
		if (maxSubtotal != null)
			setMaxSubtotal(BooleanParser.valueOf(maxSubtotal));
		String minSubtotal = attrs.getValue("minSubtotal");
		if (minSubtotal != null)
			setMinSubtotal(BooleanParser.valueOf(minSubtotal));
		String productSubtotal = attrs.getValue("productSubtotal");
		if (productSubtotal != null)
			setProductSubtotal(BooleanParser.valueOf(productSubtotal));
		String countSubtotal = attrs.getValue("countSubtotal");
		if (countSubtotal != null)
			setCountSubtotal(BooleanParser.valueOf(countSubtotal));
		String stdDevSubtotal = attrs.getValue("stdDevSubtotal");
		if (stdDevSubtotal != null)
			setStdDevSubtotal(BooleanParser.valueOf(stdDevSubtotal));
		String stdDevPSubtotal = attrs.getValue("stdDevPSubtotal");
		if (stdDevPSubtotal != null)
			setStdDevPSubtotal(BooleanParser.valueOf(stdDevPSubtotal));
		String varSubtotal = attrs.getValue("varSubtotal");
		if (varSubtotal != null)
			setVarSubtotal(BooleanParser.valueOf(varSubtotal));
		String varPSubtotal = attrs.getValue("varPSubtotal");
		if (varPSubtotal != null)
			setVarPSubtotal(BooleanParser.valueOf(varPSubtotal));

		// name is stored as plain text through setName, which is declared after this method.
		String name = attrs.getValue("name");
		if (name != null)
			setName(name);

		String hiddenLevel = attrs.getValue("hiddenLevel");
		if (hiddenLevel != null)
			setHiddenLevel(BooleanParser.valueOf(hiddenLevel));

		// subtotalCaption and uniqueMemberProperty are passed through as strings without parsing.
		String subtotalCaption = attrs.getValue("subtotalCaption");
		if (subtotalCaption != null)
			setSubtotalCaption(subtotalCaption);
		
		String uniqueMemberProperty = attrs.getValue("uniqueMemberProperty");
		if (uniqueMemberProperty != null)
			setUniqueMemberProperty(uniqueMemberProperty);
		// These local variable names differ from the attributes they read. Only the string passed
		// to getValue decides which attribute lands in which field.
		String showInCell = attrs.getValue("showPropCell");
		if (showInCell != null)
			setShowPropCell(BooleanParser.valueOf(showInCell));
		String showInHyperLink = attrs.getValue("showPropTip");
		if (showInHyperLink != null)
			setShowPropTip(BooleanParser.valueOf(showInHyperLink));
		String showAsCaption = attrs.getValue("showPropAsCaption");
		if (showAsCaption != null)
			setShowPropAsCaption(BooleanParser.valueOf(showAsCaption));
		String defaultSubtotal = attrs.getValue("defaultSubtotal");
		if (defaultSubtotal != null)
			setDefaultSubtotal(BooleanParser.valueOf(defaultSubtotal));

		// The attribute name multipleItemSelectionAllowed matches its setter, although the local
		// is shorter.
		String multiItems = attrs.getValue("multipleItemSelectionAllowed");
		if (multiItems != null)
			setMultipleItemSelectionAllowed(BooleanParser.valueOf(multiItems));

		String allDrilled = attrs.getValue("allDrilled");
		if (allDrilled != null)
			setAllDrilled(BooleanParser.valueOf(allDrilled));

		String incNewItemsInFilter = attrs.getValue("includeNewItemsInFilter");
		if (incNewItemsInFilter != null)
			setIncludeNewItemsInFilter(BooleanParser.valueOf(incNewItemsInFilter));

		// Converted by getLong, like itemPageCount and numFmtId below.
		String rankBy = attrs.getValue("rankBy");
		if (rankBy != null)
			setRankBy(getLong(rankBy));

		String measureFilter = attrs.getValue("measureFilter");
		if (measureFilter != null)
			setMeasureFilter(BooleanParser.valueOf(measureFilter));

		String autoShow = attrs.getValue("autoShow");
		if (autoShow != null)
			setAutoShow(BooleanParser.valueOf(autoShow));

		String topAutoShow = attrs.getValue("topAutoShow");
		if (topAutoShow != null)
			setTopAutoShow(BooleanParser.valueOf(topAutoShow));

		// The attribute is outline, but it is stored in outlineData.
		String outlineData = attrs.getValue("outline");
		if (outlineData != null)
			setOutlineData(BooleanParser.valueOf(outlineData));

		String compact = attrs.getValue("compact");
		if (compact != null)
			setCompact(BooleanParser.valueOf(compact));

		String showDropDowns = attrs.getValue("showDropDowns");
		if (showDropDowns != null)
			setShowDropDowns(BooleanParser.valueOf(showDropDowns));

		// dataField, defaultAttributeDrillState and hideNewItems follow the same flag pattern as
		// the earlier Boolean attributes.
		String dataField = attrs.getValue("dataField");
		if (dataField != null)
			setDataField(BooleanParser.valueOf(dataField));

		String defaultAttributeDrillState = attrs.getValue("defaultAttributeDrillState");
		if (defaultAttributeDrillState != null)
			setDefaultAttributeDrillState(BooleanParser.valueOf(defaultAttributeDrillState));

		String hideNewItems = attrs.getValue("hideNewItems");
		if (hideNewItems != null)
			setHideNewItems(BooleanParser.valueOf(hideNewItems));

		// itemPageCount and numFmtId come last among the attributes and are parsed by getLong into
		// the Long fields.
		String itemPageCount = attrs.getValue("itemPageCount");
		if (itemPageCount != null)
			setItemPageCount(getLong(itemPageCount));

		String numFmtId = attrs.getValue("numFmtId");
		if (numFmtId != null)
			setNumFmtId(getLong(numFmtId));

		// Runs after every attribute above has been stored, so any base-class handling of this tag
		// comes after the fields are filled.
		super.startElement(namespaceURI, lName, qName, attrs);
	}
	/**
	 * A plain assignment like the other setters. startElement calls it only when the name
	 * attribute is present.
	 */
	public void setName(String name) {
		this.name = name;
		
	}
}
