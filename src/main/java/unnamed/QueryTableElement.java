/*
 * Element that copies a query table's attributes into fields during parsing and keeps two
 * namespace 28 children by reference. Each attribute present on the start tag is converted and
 * stored through its setter: flags with BooleanParser.valueOf, the two ids as numbers, and
 * growShrinkType through TableUpdateMode.fromValue. No attribute is required, and a field whose
 * attribute is absent is left unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class QueryTableElement extends ElementBase {

    /**
     * The boxed Boolean fields stay null when their attribute is absent, so callers can tell "not
     * given" apart from false.
     */
    public Boolean applyAlignmentFormats;
    public Boolean applyBorderFormats;
    public Boolean applyFontFormats;
    public Boolean applyNumberFormats;
    public Boolean applyPatternFormats;
    public Boolean applyWidthHeightFormats;
    /**
     * A boxed Long, converted by the inherited getLong, whereas connectionId is parsed with
     * Long.parseLong into a primitive.
     */
    public Long autoFormatId;
    public Boolean backgroundRefresh;
    /**
     * Primitive, so a tag without connectionId leaves 0, which cannot be told apart from an
     * explicit "0"; connectionId="7" sets 7.
     */
    public long connectionId;
    public Boolean disableEdit;
    public Boolean disableRefresh;
    public Boolean firstBackgroundRefresh;
    /**
     * Filled from the growShrinkType attribute, not an attribute named growShrinkRef.
     */
    public TableUpdateMode growShrinkRef;
    public Boolean headers;
    public Boolean intermediate;
    public String name;
    public Boolean preserveFormatting;
    public Boolean refreshOnLoad;
    public Boolean removeDataOnSave;
    public Boolean rowNumbers;
    public Boolean adjustColumnWidth;
    public Boolean fillFormulas;
    /**
     * Set from namespace 28, element 824 in addChild.
     */
    public ChildListHandler2 connectionRef;
    /**
     * Set from namespace 28, element 1499 in addChild.
     */
    public ExtendedTableProps queryTableRef;

    public QueryTableElement(int namespace, int elementId) {
	super(namespace, elementId);
    }

    public void setRemoveDataOnSave(Boolean removeDataOnSave) {
	this.removeDataOnSave = removeDataOnSave;
    }

    public void setRefreshOnLoad(Boolean refreshOnLoad) {
	this.refreshOnLoad = refreshOnLoad;
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
	// Children in namespace 28 with ids 1499 and 824 are stored and not forwarded; any other
	// child, including these ids in other namespaces, goes to super.addChild. createChild is not
	// overridden, so the base class must build objects of the cast types.
	if (namespace == 28) {
	    switch (elementId) {
	    case 1499:
		setQueryTableRef((ExtendedTableProps) child);
		return;
	    case 824:
		setConnectionRef((ChildListHandler2) child);
		return;
	    }
	}
	super.attachChild(namespace, elementId, child);
    }

    public void setGrowShrinkRef(TableUpdateMode growShrinkRef) {
	this.growShrinkRef = growShrinkRef;
    }

    public void setQueryTableRef(ExtendedTableProps queryTableRef) {
	this.queryTableRef = queryTableRef;
    }

    public void setConnectionRef(ChildListHandler2 connectionRef) {
	this.connectionRef = connectionRef;
    }

    public void setApplyAlignmentFormats(Boolean applyAlignmentFormats) {
	this.applyAlignmentFormats = applyAlignmentFormats;
    }

    public void setApplyBorderFormats(Boolean applyBorderFormats) {
	this.applyBorderFormats = applyBorderFormats;
    }

    public void setApplyFontFormats(Boolean applyFontFormats) {
	this.applyFontFormats = applyFontFormats;
    }

    public void setApplyNumberFormats(Boolean applyNumberFormats) {
	this.applyNumberFormats = applyNumberFormats;
    }

    public void setApplyPatternFormats(Boolean applyPatternFormats) {
	this.applyPatternFormats = applyPatternFormats;
    }

    public void setApplyWidthHeightFormats(Boolean applyWidthHeightFormats) {
	this.applyWidthHeightFormats = applyWidthHeightFormats;
    }

    public void setConnectionId(long connectionId) {
	this.connectionId = connectionId;
    }

    public void setAutoFormatId(Long autoFormatId) {
	this.autoFormatId = autoFormatId;
    }

    public void setFillFormulas(Boolean fillFormulas) {
	this.fillFormulas = fillFormulas;
    }

    public void setRowNumbers(Boolean rowNumbers) {
	this.rowNumbers = rowNumbers;
    }

    public void setName(String name) {
	this.name = name;
    }

    public void setAdjustColumnWidth(Boolean adjustColumnWidth) {
	this.adjustColumnWidth = adjustColumnWidth;
    }

    public void setBackgroundRefresh(Boolean backgroundRefresh) {
	this.backgroundRefresh = backgroundRefresh;
    }

    public void setDisableEdit(Boolean disableEdit) {
	this.disableEdit = disableEdit;
    }

    public void setDisableRefresh(Boolean disableRefresh) {
	this.disableRefresh = disableRefresh;
    }

    public void setFirstBackgroundRefresh(Boolean firstBackgroundRefresh) {
	this.firstBackgroundRefresh = firstBackgroundRefresh;
    }

    public void setHeaders(Boolean headers) {
	this.headers = headers;
    }

    public void setIntermediate(Boolean intermediate) {
	this.intermediate = intermediate;
    }

    public void setPreserveFormatting(Boolean preserveFormatting) {
	this.preserveFormatting = preserveFormatting;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
	// Attributes are read by unqualified name and each block is independent; the only ordering
	// that matters is that all of them finish before super.startElement.
	String adjustColumnWidth = attributes.getValue("adjustColumnWidth");
	if (adjustColumnWidth != null) {
	    setAdjustColumnWidth(BooleanParser.valueOf(adjustColumnWidth));
	}
	String applyAlignmentFormats = attributes.getValue("applyAlignmentFormats");
	if (applyAlignmentFormats != null) {
	    setApplyAlignmentFormats(BooleanParser.valueOf(applyAlignmentFormats));
	}
	String applyBorderFormats = attributes.getValue("applyBorderFormats");
	if (applyBorderFormats != null) {
	    setApplyBorderFormats(BooleanParser.valueOf(applyBorderFormats));
	}
	String applyFontFormats = attributes.getValue("applyFontFormats");
	if (applyFontFormats != null) {
	    setApplyFontFormats(BooleanParser.valueOf(applyFontFormats));
	}
	String applyNumberFormats = attributes.getValue("applyNumberFormats");
	if (applyNumberFormats != null) {
	    setApplyNumberFormats(BooleanParser.valueOf(applyNumberFormats));
	}
	String applyPatternFormats = attributes.getValue("applyPatternFormats");
	if (applyPatternFormats != null) {
	    setApplyPatternFormats(BooleanParser.valueOf(applyPatternFormats));
	}
	String applyWidthHeightFormats = attributes.getValue("applyWidthHeightFormats");
	if (applyWidthHeightFormats != null) {
	    setApplyWidthHeightFormats(BooleanParser.valueOf(applyWidthHeightFormats));
	}
	String autoFormatId = attributes.getValue("autoFormatId");
	if (autoFormatId != null) {
	    setAutoFormatId(getLong(autoFormatId));
	}
	String backgroundRefresh = attributes.getValue("backgroundRefresh");
	if (backgroundRefresh != null) {
	    setBackgroundRefresh(BooleanParser.valueOf(backgroundRefresh));
	}
	String connectionId = attributes.getValue("connectionId");
	if (connectionId != null) {
	    // Long.parseLong throws NumberFormatException on text such as "abc" or on values outside
	    // long range, which skips every attribute read after this one.
	    setConnectionId(Long.parseLong(connectionId));
	}
	String disableEdit = attributes.getValue("disableEdit");
	if (disableEdit != null) {
	    setDisableEdit(BooleanParser.valueOf(disableEdit));
	}
	String disableRefresh = attributes.getValue("disableRefresh");
	if (disableRefresh != null) {
	    setDisableRefresh(BooleanParser.valueOf(disableRefresh));
	}
	String fillFormulas = attributes.getValue("fillFormulas");
	if (fillFormulas != null) {
	    setFillFormulas(BooleanParser.valueOf(fillFormulas));
	}
	String firstBackgroundRefresh = attributes.getValue("firstBackgroundRefresh");
	if (firstBackgroundRefresh != null) {
	    setFirstBackgroundRefresh(BooleanParser.valueOf(firstBackgroundRefresh));
	}
	String growShrinkType = attributes.getValue("growShrinkType");
	if (growShrinkType != null) {
	    setGrowShrinkRef(TableUpdateMode.fromValue(growShrinkType));
	}
	String headers = attributes.getValue("headers");
	if (headers != null) {
	    setHeaders(BooleanParser.valueOf(headers));
	}
	String intermediate = attributes.getValue("intermediate");
	if (intermediate != null) {
	    setIntermediate(BooleanParser.valueOf(intermediate));
	}
	String name = attributes.getValue("name");
	// name is stored as the raw string with no conversion.
	if (name != null) {
	    setName(name);
	}
	String preserveFormatting = attributes.getValue("preserveFormatting");
	if (preserveFormatting != null) {
	    setPreserveFormatting(BooleanParser.valueOf(preserveFormatting));
	}
	String refreshOnLoad = attributes.getValue("refreshOnLoad");
	if (refreshOnLoad != null) {
	    setRefreshOnLoad(BooleanParser.valueOf(refreshOnLoad));
	}
	String removeDataOnSave = attributes.getValue("removeDataOnSave");
	if (removeDataOnSave != null) {
	    setRemoveDataOnSave(BooleanParser.valueOf(removeDataOnSave));
	}
	String rowNumbers = attributes.getValue("rowNumbers");
	if (rowNumbers != null) {
	    setRowNumbers(BooleanParser.valueOf(rowNumbers));
	}
	// The base class sees the tag only after every field is set.
	super.startElement(namespaceURI, localName, qName, attributes);
    }

}
