/*
 * Holds flags and settings read from one element's attributes, one field per attribute name.
 * startElement is the only place that reads them: for each attribute present, it converts the text
 * and calls the matching setter, then hands the element to the base class. Flags stay as Boolean
 * objects, so an absent attribute leaves the field null, which is distinct from an explicit false.
 * Child elements get no handling beyond the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ActionFlagsElement extends ElementBase {
    /**
     * Null means the attribute was absent; otherwise the field holds BooleanParser.valueOf of its
     * text. The same holds for every Boolean field below.
     */
    public Boolean delete;
    public Boolean adjust;
    public Boolean assign;
    public Boolean cellMeta;
    public Boolean clearAll;
    public Boolean clearComments;
    public Boolean clearContents;
    public Boolean clearFormats;
    public Boolean coerce;
    public Boolean copy;
    public Boolean edit;
    public Boolean ghostCol;
    public Boolean ghostRow;
    public Boolean merge;
    /**
     * This is a primitive, so it reads 0 when the attribute is absent and cannot be told apart
     * from an explicit 0.
     */
    public long minSupportedVersion;
    public Boolean pasteAll;
    public Boolean pasteBorders;
    public Boolean pasteColWidths;
    public Boolean pasteComments;
    public Boolean pasteDataValidation;
    public Boolean pasteFormats;
    public Boolean pasteFormulas;
    public Boolean pasteNumberFormats;
    public Boolean pasteValues;
    public Boolean rowColShift;
    public Boolean splitAll;
    public Boolean splitFirst;
    /**
     * Kept as the raw attribute text, with no conversion.
     */
    public String name;

    /**
     * Both ids go straight to the base constructor and no field is set here, so every flag starts
     * null and minSupportedVersion starts at 0.
     */
    public ActionFlagsElement(int namespaceId, int rootElementId) {
        super(namespaceId, rootElementId);
    }

    public void setSplitAll(Boolean splitAll) {
        this.splitAll = splitAll;
    }

    public void setSplitFirst(Boolean splitFirst) {
        this.splitFirst = splitFirst;
    }

    /**
     * Adds nothing to the base behaviour; children are stored however ElementBase stores them.
     */
    @Override
    public void attachChild(int namespaceId, int elementType, ChildElement3 child) {
        super.attachChild(namespaceId, elementType, child);
    }

    public void setDelete(Boolean delete) {
        this.delete = delete;
    }

    public void setAdjust(Boolean adjust) {
        this.adjust = adjust;
    }

    public void setAssign(Boolean assign) {
        this.assign = assign;
    }

    public void setCellMeta(Boolean cellMeta) {
        this.cellMeta = cellMeta;
    }

    public void setClearAll(Boolean clearAll) {
        this.clearAll = clearAll;
    }

    public void setClearComments(Boolean clearComments) {
        this.clearComments = clearComments;
    }

    public void setClearContents(Boolean clearContents) {
        this.clearContents = clearContents;
    }

    public void setClearFormats(Boolean clearFormats) {
        this.clearFormats = clearFormats;
    }

    public void setCoerce(Boolean coerce) {
        this.coerce = coerce;
    }

    public void setCopy(Boolean copy) {
        this.copy = copy;
    }

    /**
     * Takes an already parsed number; the text is parsed in startElement.
     */
    public void setMinSupportedVersion(long minSupportedVersion) {
        this.minSupportedVersion = minSupportedVersion;
    }

    public void setEdit(Boolean edit) {
        this.edit = edit;
    }

    public void setGhostCol(Boolean ghostCol) {
        this.ghostCol = ghostCol;
    }

    public void setGhostRow(Boolean ghostRow) {
        this.ghostRow = ghostRow;
    }

    public void setMerge(Boolean merge) {
        this.merge = merge;
    }

    public void setPasteAll(Boolean pasteAll) {
        this.pasteAll = pasteAll;
    }

    public void setPasteBorders(Boolean pasteBorders) {
        this.pasteBorders = pasteBorders;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPasteColWidths(Boolean pasteColWidths) {
        this.pasteColWidths = pasteColWidths;
    }

    /**
     * Each attribute is looked up by its exact name, and only a non-null value reaches a setter,
     * so a missing attribute leaves its field as it was rather than resetting it. The order of the
     * lookups has no effect, since each attribute writes only its own field.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String attr;

        attr = attributes.getValue("delete");
        // BooleanParser.valueOf turns the attribute text into the Boolean passed to the setter; every
        // flag below follows this pattern.
        if (attr != null) this.setDelete(BooleanParser.valueOf(attr));

        attr = attributes.getValue("adjust");
        if (attr != null) this.setAdjust(BooleanParser.valueOf(attr));

        attr = attributes.getValue("assign");
        if (attr != null) this.setAssign(BooleanParser.valueOf(attr));

        attr = attributes.getValue("cellMeta");
        if (attr != null) this.setCellMeta(BooleanParser.valueOf(attr));

        attr = attributes.getValue("clearAll");
        if (attr != null) this.setClearAll(BooleanParser.valueOf(attr));

        attr = attributes.getValue("clearComments");
        if (attr != null) this.setClearComments(BooleanParser.valueOf(attr));

        attr = attributes.getValue("clearContents");
        if (attr != null) this.setClearContents(BooleanParser.valueOf(attr));

        attr = attributes.getValue("clearFormats");
        if (attr != null) this.setClearFormats(BooleanParser.valueOf(attr));

        attr = attributes.getValue("coerce");
        if (attr != null) this.setCoerce(BooleanParser.valueOf(attr));

        attr = attributes.getValue("copy");
        if (attr != null) this.setCopy(BooleanParser.valueOf(attr));

        attr = attributes.getValue("edit");
        if (attr != null) this.setEdit(BooleanParser.valueOf(attr));

        attr = attributes.getValue("ghostCol");
        if (attr != null) this.setGhostCol(BooleanParser.valueOf(attr));

        attr = attributes.getValue("ghostRow");
        if (attr != null) this.setGhostRow(BooleanParser.valueOf(attr));

        attr = attributes.getValue("merge");
        if (attr != null) this.setMerge(BooleanParser.valueOf(attr));

        // Long.parseLong throws NumberFormatException on text that is not a decimal integer, which
        // ends the method before the later attributes and the base call are reached.
        attr = attributes.getValue("minSupportedVersion");
        if (attr != null) this.setMinSupportedVersion(Long.parseLong(attr));

        // The only attribute stored without conversion.
        attr = attributes.getValue("name");
        if (attr != null) this.setName(attr);

        attr = attributes.getValue("pasteAll");
        if (attr != null) this.setPasteAll(BooleanParser.valueOf(attr));

        attr = attributes.getValue("pasteBorders");
        if (attr != null) this.setPasteBorders(BooleanParser.valueOf(attr));

        attr = attributes.getValue("pasteColWidths");
        if (attr != null) this.setPasteColWidths(BooleanParser.valueOf(attr));

        attr = attributes.getValue("pasteComments");
        if (attr != null) this.setPasteComments(BooleanParser.valueOf(attr));

        attr = attributes.getValue("pasteDataValidation");
        if (attr != null) this.setPasteDataValidation(BooleanParser.valueOf(attr));

        attr = attributes.getValue("pasteFormats");
        if (attr != null) this.setPasteFormats(BooleanParser.valueOf(attr));

        attr = attributes.getValue("pasteFormulas");
        if (attr != null) this.setPasteFormulas(BooleanParser.valueOf(attr));

        attr = attributes.getValue("pasteNumberFormats");
        if (attr != null) this.setPasteNumberFormats(BooleanParser.valueOf(attr));

        attr = attributes.getValue("pasteValues");
        if (attr != null) this.setPasteValues(BooleanParser.valueOf(attr));

        attr = attributes.getValue("rowColShift");
        if (attr != null) this.setRowColShift(BooleanParser.valueOf(attr));

        attr = attributes.getValue("splitAll");
        if (attr != null) this.setSplitAll(BooleanParser.valueOf(attr));

        attr = attributes.getValue("splitFirst");
        if (attr != null) this.setSplitFirst(BooleanParser.valueOf(attr));

        // Called last, so the fields are already filled when the base class processes the element.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setPasteComments(Boolean pasteComments) {
        this.pasteComments = pasteComments;
    }

    public void setPasteDataValidation(Boolean pasteDataValidation) {
        this.pasteDataValidation = pasteDataValidation;
    }

    public void setPasteFormats(Boolean pasteFormats) {
        this.pasteFormats = pasteFormats;
    }

    public void setPasteFormulas(Boolean pasteFormulas) {
        this.pasteFormulas = pasteFormulas;
    }

    public void setPasteNumberFormats(Boolean pasteNumberFormats) {
        this.pasteNumberFormats = pasteNumberFormats;
    }

    public void setPasteValues(Boolean pasteValues) {
        this.pasteValues = pasteValues;
    }

    public void setRowColShift(Boolean rowColShift) {
        this.rowColShift = rowColShift;
    }
}
