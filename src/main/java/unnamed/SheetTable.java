/*
 * Parsed XML table element. startElement copies each attribute present into a typed field,
 * converting numbers with getLong, flags with BooleanParser and tableType with
 * SourceType.fromValue, then lets the base class handle the element. attachChild keeps five known
 * namespace-28 children in fields. It passes every other child, and any child of another
 * namespace, to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetTable extends XmlElement3 {

	/**
	 * String attributes are stored as given, with no trimming or checking.
	 */
	public String ref;
	public String dataCellStyle;
	public String headerRowCellStyle;
	public String totalsRowCellStyle;
	public TableStyleElement tableColumns;
	/**
	 * Filled by child id 1751, while sortState below is filled by id 1857.
	 */
	public SortState autoFilter;
	public MarkupElement303 sortState;
	public ReferenceElement4 filterRange;
	public ItemListElement18 protection;
	/**
	 * Set only from the tableType attribute; no child element fills it.
	 */
	public SourceType tableType;
	/**
	 * Boolean fields are null when their attribute is absent, so readers must tell unset apart
	 * from false.
	 */
	public Boolean insertRow;
	public Boolean insertRowShift;
	/**
	 * Primitive, so an absent id attribute leaves 0, which cannot be told apart from an explicit
	 * 0.
	 */
	public long id;
	public Boolean published;
	public Boolean totalsRowShown;
	/**
	 * Long fields come from getLong and stay null when the attribute is absent.
	 */
	public Long headerRowCount;
	public Long totalsRowCount;
	public Long connectionId;
	public Long dataDxfId;
	public Long headerRowBorderDxfId;
	public Long headerRowDxfId;
	public Long tableBorderDxfId;
	public Long totalsRowBorderDxfId;
	public Long totalsRowDxfId;
	public String comment;
	public String displayName;
	public String name;
	
	public SheetTable(int h, int w) {
		super(h, w);
	}

	/**
	 * Setters only assign, and callers may also write the public fields directly.
	 */
	public void setRef(String value) {
		ref = value;
	}

	public void setDataCellStyle(String value) {
		dataCellStyle = value;
	}

	public void setHeaderRowCellStyle(String value) {
		headerRowCellStyle = value;
	}

	public void setTotalsRowCellStyle(String value) {
		totalsRowCellStyle = value;
	}

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        // Only namespace 28 is matched; the same element ids under any other namespace fall
        // through to the base class.
        if (namespace == 28) {
        	switch (elementId) {
            case 279:
            	// Each known child fills a single field, so a second child with the same id
            	// replaces the first.
            	setFilterRange((ReferenceElement4) child);
                break;
            case 824:
            	setProtection((ItemListElement18) child);
                break;
            case 1751:
            	setAutoFilter((SortState) child);
                break;
            case 1857:
            	setSortState((MarkupElement303) child);
                break;
            case 1864:
            	setTableColumns((TableStyleElement) child);
                break;
            default:
            	// Unrecognized ids in namespace 28 still reach the base class.
            	super.attachChild(namespace, elementId, child);
                break;
            }
        } else {
        	super.attachChild(namespace, elementId, child);
        }

    }

	/**
	 * The five child setters are called from attachChild; the remaining setters only from
	 * startElement.
	 */
	public void setTableColumns(TableStyleElement tableColumns) {
		this.tableColumns = tableColumns;
	}

	public void setSortState(MarkupElement303 sortState) {
		this.sortState = sortState;
	}

	public void setAutoFilter(SortState autoFilter) {
		this.autoFilter = autoFilter;
	}

	public void setFilterRange(ReferenceElement4 filterRange) {
		this.filterRange = filterRange;
	}

	public void setProtection(ItemListElement18 protection) {
		this.protection = protection;
	}

	public void setTableType(SourceType tableType) {
		this.tableType = tableType;
	}

	public void setInsertRow(Boolean insertRow) {
		this.insertRow = insertRow;
	}

	public void setInsertRowShift(Boolean insertRowShift) {
		this.insertRowShift = insertRowShift;
	}

	/**
	 * Takes a primitive, so it cannot put id back into an unset state.
	 */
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

	public void setHeaderRowBorderDxfId(Long headerRowBorderDxfId) {
		this.headerRowBorderDxfId = headerRowBorderDxfId;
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
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String attrValue;

        // Each attribute is read on its own, so any subset may be present. The order of these
        // checks does not change the result, because each writes a different field.
        attrValue = attributes.getValue("comment");
        if (attrValue != null) {
        	setComment(attrValue);
        }

        attrValue = attributes.getValue("connectionId");
        if (attrValue != null) {
        	// getLong is inherited, and its handling of malformed numbers applies to every Long
        	// attribute here.
        	setConnectionId(getLong(attrValue));
        }

        attrValue = attributes.getValue("dataCellStyle");
        if (attrValue != null) {
        	setDataCellStyle(attrValue);
        }

        attrValue = attributes.getValue("dataDxfId");
        if (attrValue != null) {
        	setDataDxfId(getLong(attrValue));
        }

        attrValue = attributes.getValue("displayName");
        if (attrValue != null) {
        	setDisplayName(attrValue);
        }

        attrValue = attributes.getValue("headerRowBorderDxfId");
        if (attrValue != null) {
        	setHeaderRowBorderDxfId(getLong(attrValue));
        }

        attrValue = attributes.getValue("headerRowCellStyle");
        if (attrValue != null) {
        	setHeaderRowCellStyle(attrValue);
        }

        attrValue = attributes.getValue("headerRowCount");
        if (attrValue != null) {
        	setHeaderRowCount(getLong(attrValue));
        }

        attrValue = attributes.getValue("headerRowDxfId");
        if (attrValue != null) {
        	setHeaderRowDxfId(getLong(attrValue));
        }

        attrValue = attributes.getValue("id");
        if (attrValue != null) {
        	// Unlike the other numbers, id goes through Long.parseLong directly, which throws
        	// NumberFormatException for non-numeric text such as "abc".
        	setId(Long.parseLong(attrValue));
        }

        attrValue = attributes.getValue("insertRow");
        if (attrValue != null) {
        	// Flags go through BooleanParser rather than Boolean.valueOf, so which strings count
        	// as true is decided there.
        	setInsertRow(BooleanParser.valueOf(attrValue));
        }

        attrValue = attributes.getValue("insertRowShift");
        if (attrValue != null) {
        	setInsertRowShift(BooleanParser.valueOf(attrValue));
        }

        attrValue = attributes.getValue("name");
        if (attrValue != null) {
        	setName(attrValue);
        }

        attrValue = attributes.getValue("published");
        if (attrValue != null) {
        	setPublished(BooleanParser.valueOf(attrValue));
        }

        attrValue = attributes.getValue("ref");
        if (attrValue != null) {
        	setRef(attrValue);
        }

        attrValue = attributes.getValue("tableBorderDxfId");
        if (attrValue != null) {
        	setTableBorderDxfId(getLong(attrValue));
        }

        attrValue = attributes.getValue("tableType");
        if (attrValue != null) {
        	setTableType(SourceType.fromValue(attrValue));
        }

        attrValue = attributes.getValue("totalsRowBorderDxfId");
        if (attrValue != null) {
        	setTotalsRowBorderDxfId(getLong(attrValue));
        }

        attrValue = attributes.getValue("totalsRowCellStyle");
        if (attrValue != null) {
        	setTotalsRowCellStyle(attrValue);
        }

        attrValue = attributes.getValue("totalsRowCount");
        if (attrValue != null) {
        	setTotalsRowCount(getLong(attrValue));
        }

        attrValue = attributes.getValue("totalsRowDxfId");
        if (attrValue != null) {
        	setTotalsRowDxfId(getLong(attrValue));
        }

        attrValue = attributes.getValue("totalsRowShown");
        if (attrValue != null) {
        	setTotalsRowShown(BooleanParser.valueOf(attrValue));
        }
        
        // Called last, after all attributes have been copied into fields.
        super.startElement(uri, localName, qName, attributes);
    }

	/**
	 * Setters accept null, but startElement only calls them when the attribute exists.
	 */
	public void setHeaderRowCount(Long headerRowCount) {
		this.headerRowCount = headerRowCount;
	}

	public void setHeaderRowDxfId(Long headerRowDxfId) {
		this.headerRowDxfId = headerRowDxfId;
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
