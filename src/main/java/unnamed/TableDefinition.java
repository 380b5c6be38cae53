/*
 * Holds a table definition read from XML. startElement copies the element's attributes into typed
 * public fields. handleChild stores recognized children in single-valued fields: sort state,
 * columns, auto filter, style info and fill. Both methods end by passing control to ElementBase,
 * so anything not recognized here takes the base-class path. Attributes are read when the element
 * opens and children arrive afterwards, and every field stays null (id stays 0) when its attribute
 * or child is absent, so readers must null-check.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableDefinition extends ElementBase {

    public String ref;
    public String dataCellStyle;
    public String headerRowCellStyle;
    public String totalsRowCellStyle;

    public TableDefinition(int nsIndex, int lname) {
        super(nsIndex, lname);
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setDataCellStyle(String dataCellStyle) {
        this.dataCellStyle = dataCellStyle;
    }

    public void setHeaderRowCellStyle(String headerRowCellStyle) {
        this.headerRowCellStyle = headerRowCellStyle;
    }

    public void setTotalsRowCellStyle(String totalsRowCellStyle) {
        this.totalsRowCellStyle = totalsRowCellStyle;
    }

    /**
     * Nullable wrappers, so an absent attribute stays null and can be told apart from an explicit
     * zero or false.
     */
    public Long totalsRowCount;
    public Long totalsRowDxfId;
    public Boolean totalsRowShown;
    public Long connectionId;
    public Long dataDxfId;
    public String comment;
    /**
     * Child slots filled by handleChild; each keeps only the last child of its kind, since a
     * repeated child overwrites the earlier one.
     */
    public SortStateHandler sortState;
    public ItemListElement6 tableColumns;
    public TableStyleElement2 tableStyleInfo;
    public String displayName;
    public String name;

    @Override
    public void attachChild(int nsIndex, int lname, ChildElement3 child) {
        // Only namespace index 28 is matched here; any other namespace, or a code not listed,
        // falls through to the base handler. Each case casts the child to the type its setter
        // expects, so a child of another type that carries a listed code throws
        // ClassCastException.
        if (nsIndex == 28) {
            switch (lname) {
                case 1751: {
                    setSortState((SortStateHandler) child);
                    return;
                }
                case 1857: {
                    setTableColumns((ItemListElement6) child);
                    return;
                }
                case 279: {
                    setAutoFilter((Reference) child);
                    return;
                }
                case 1864: {
                    setTableStyleInfo((TableStyleElement2) child);
                    return;
                }
                case 824: {
                    setFill((ChildListHandler2) child);
                    return;
                }
            }
        }
        super.attachChild(nsIndex, lname, child);
    }

    public void setSortState(SortStateHandler sortState) {
        this.sortState = sortState;
    }

    public void setTableStyleInfo(TableStyleElement2 tableStyleInfo) {
        this.tableStyleInfo = tableStyleInfo;
    }

    public void setTableColumns(ItemListElement6 tableColumns) {
        this.tableColumns = tableColumns;
    }

    public void setAutoFilter(Reference autoFilter) {
        this.autoFilter = autoFilter;
    }

    public void setFill(ChildListHandler2 fill) {
        this.fill = fill;
    }

    public Long headerRowCount;
    public Long headerRowDxfId;
    public Long headerRowBorderDxfId;
    public Long tableBorderDxfId;
    public Long totalsRowBorderDxfId;
    /**
     * A primitive, unlike the other numeric fields, so an absent id reads as 0 rather than null.
     */
    public long id;
    public Boolean published;
    public Boolean insertRow;
    public Boolean insertRowShift;
    public SourceKind tableType;
    public Reference autoFilter;
    public ChildListHandler2 fill;

    public void setTableType(SourceKind tableType) {
        this.tableType = tableType;
    }

    public void setInsertRow(Boolean insertRow) {
        this.insertRow = insertRow;
    }

    public void setInsertRowShift(Boolean insertRowShift) {
        this.insertRowShift = insertRowShift;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public void setTotalsRowShown(Boolean totalsRowShown) {
        this.totalsRowShown = totalsRowShown;
    }

    public void setConnectionId(Long connectionId) {
        this.connectionId = connectionId;
    }

    public void setDataDxfId(Long dataDxfId) {
        this.dataDxfId = dataDxfId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        // Each attribute is looked up by name and applied only when present, so a missing
        // attribute never clears a value set earlier.
        String val;

        val = attrs.getValue("comment");
        if (val != null)
            setComment(val);

        val = attrs.getValue("connectionId");
        if (val != null)
            setConnectionId(getLong(val));

        val = attrs.getValue("dataCellStyle");
        if (val != null)
            setDataCellStyle(val);

        val = attrs.getValue("dataDxfId");
        if (val != null)
            setDataDxfId(getLong(val));

        val = attrs.getValue("displayName");
        if (val != null)
            setDisplayName(val);

        val = attrs.getValue("headerRowBorderDxfId");
        if (val != null)
            setHeaderRowBorderDxfId(getLong(val));

        val = attrs.getValue("headerRowCellStyle");
        if (val != null)
            setHeaderRowCellStyle(val);

        val = attrs.getValue("headerRowCount");
        if (val != null)
            setHeaderRowCount(getLong(val));

        val = attrs.getValue("headerRowDxfId");
        if (val != null)
            setHeaderRowDxfId(getLong(val));

        // Unlike the other numeric attributes, id goes straight through Long.parseLong, so
        // non-numeric text throws NumberFormatException here.
        val = attrs.getValue("id");
        if (val != null)
            setId(Long.parseLong(val));

        val = attrs.getValue("insertRow");
        // insertRow, insertRowShift, published and totalsRowShown are all converted with
        // BooleanParser.valueOf and kept as Boolean objects.
        if (val != null)
            setInsertRow(BooleanParser.valueOf(val));

        val = attrs.getValue("insertRowShift");
        if (val != null)
            setInsertRowShift(BooleanParser.valueOf(val));

        val = attrs.getValue("name");
        if (val != null)
            setName(val);

        val = attrs.getValue("published");
        if (val != null)
            setPublished(BooleanParser.valueOf(val));

        val = attrs.getValue("ref");
        if (val != null)
            setRef(val);

        val = attrs.getValue("tableBorderDxfId");
        if (val != null)
            setTableBorderDxfId(getLong(val));

        // The stored tableType is whatever SourceKind.fromString returns for the attribute text.
        val = attrs.getValue("tableType");
        if (val != null)
            setTableType(SourceKind.fromString(val));

        val = attrs.getValue("totalsRowBorderDxfId");
        if (val != null)
            setTotalsRowBorderDxfId(getLong(val));

        val = attrs.getValue("totalsRowCellStyle");
        if (val != null)
            setTotalsRowCellStyle(val);

        val = attrs.getValue("totalsRowCount");
        if (val != null)
            setTotalsRowCount(getLong(val));

        val = attrs.getValue("totalsRowDxfId");
        if (val != null)
            setTotalsRowDxfId(getLong(val));

        val = attrs.getValue("totalsRowShown");
        if (val != null)
            setTotalsRowShown(BooleanParser.valueOf(val));

        // Runs after all attributes are copied, so the fields are already set when the base class
        // handles the element.
        super.startElement(uri, localName, name, attrs);
    }

    public void setHeaderRowCount(Long headerRowCount) {
        this.headerRowCount = headerRowCount;
    }

    public void setHeaderRowDxfId(Long headerRowDxfId) {
        this.headerRowDxfId = headerRowDxfId;
    }

    public void setHeaderRowBorderDxfId(Long headerRowBorderDxfId) {
        this.headerRowBorderDxfId = headerRowBorderDxfId;
    }

    public void setTableBorderDxfId(Long tableBorderDxfId) {
        this.tableBorderDxfId = tableBorderDxfId;
    }

    public void setTotalsRowBorderDxfId(Long totalsRowBorderDxfId) {
        this.totalsRowBorderDxfId = totalsRowBorderDxfId;
    }

    public void setTotalsRowCount(Long totalsRowCount) {
        this.totalsRowCount = totalsRowCount;
    }

    public void setTotalsRowDxfId(Long totalsRowDxfId) {
        this.totalsRowDxfId = totalsRowDxfId;
    }
}
