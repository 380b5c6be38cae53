/*
 * A custom sheet view (customSheetView): its display and print flags from attributes, and its
 * breaks, margins, page setup, header/footer and protection children.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Holds one custom view's settings as nullable fields. startElement fills the flag and scalar
 * fields from attributes, and attachChild fills the child-element fields as children are handed
 * over. A field left null means the attribute or child never appeared, so callers must test for
 * null rather than assume false or zero.
 */
public class CustomSheetView extends ElementBase
{
    /**
     * Boxed Boolean is used for every flag in this class, so an absent attribute stays null
     * instead of defaulting to false.
     */
    public Boolean showGridLines;

    public Boolean showPageBreaks;

    public Boolean showRowCol;

    public Boolean showRuler;

    /**
     * Filled from the "state" attribute through SheetVisibility.fromString, not from an attribute
     * named after the field.
     */
    public SheetVisibility visibility;

    /**
     * Filled from the "view" attribute through ViewMode.fromString.
     */
    public ViewMode viewType;

    public Boolean zeroValues;

    public String guid;

    public String topLeftCell;

    /**
     * Set only by attachChild, for nns 824. The other child-element fields below are likewise set
     * only there, each under its own nns.
     */
    public ChildListHandler2 sheetPr;

    public SelectionElement selection;

    /**
     * Shares its type with colBreaks. Only the nns value decides which field a child lands in: 509
     * goes here and 1580 goes to colBreaks.
     */
    public MarkupElement51 rowBreaks;

    /**
     * Holds the child attached under nns 1383, which must be a PageSetupElement2.
     */
    public PageSetupElement2 pageMargins;

    /**
     * Holds the child attached under nns 1381, which must be a PageMarginsElement.
     */
    public PageMarginsElement printOptions;

    public HeaderFooterElement headerFooter;

    /**
     * Holds the child attached under nns 1465, which must be a SheetPrintOptions.
     */
    public SheetPrintOptions pageSetup;

    public MarkupElement51 colBreaks;

    public ProtectionElement sheetProtection;

    public Long colorId;

    public Boolean filter;

    /**
     * Holds the child attached under nns 279, which must be a Reference.
     */
    public Reference sheetFormatPr;

    public Boolean filterUnique;

    public Boolean fitToPage;

    public Boolean hiddenColumns;

    public Boolean hiddenRows;

    public Boolean outlineSymbols;

    public Boolean printArea;

    /**
     * Parsed with getLong from the "scale" attribute. It stays null when the attribute is absent.
     */
    public Long scale;

    public Boolean showAutoFilter;

    public Boolean showFormulas;

    /**
     * ns and tag go straight to ElementBase. Nothing else is initialised here, so every field
     * starts null until parsing fills it.
     */
    public CustomSheetView(int ns, int tag)
    {
        super(ns, tag);
    }

    /**
     * Like every setter in this class, this only assigns. A null argument clears the field, and a
     * later call overwrites an earlier value.
     */
    public void setTopLeftCell(String topLeftCell)
    {
        this.topLeftCell = topLeftCell;
    }

    public void setColorId(Long colorId)
    {
        this.colorId = colorId;
    }

    public void setScale(Long scale)
    {
        this.scale = scale;
    }

    public void setGuid(String guid)
    {
        this.guid = guid;
    }

    /**
     * Only children with childTag 28 are routed by nns. Any other childTag, and any nns not
     * listed, goes to ElementBase.attachChild unchanged. Each case casts the child to the target
     * field's type, so a child of another class under a listed nns throws ClassCastException. A
     * second child with the same nns replaces the first. For example, childTag 28 with nns 1580
     * sets colBreaks, while nns 509 sets rowBreaks.
     */
    @Override
    public void attachChild(int childTag, int nns, ChildElement3 child)
    {
        // The early return keeps children with any other tag away from the nns switch.
        if (childTag != 28) {
            super.attachChild(childTag, nns, child);
            return;
        }
        switch (nns) {
            // Placing default first does not change matching. Any unlisted nns still falls through
            // to the base class.
            default:
                super.attachChild(childTag, nns, child);
                break;
            case 509:
                setRowBreaks((MarkupElement51)child);
                break;
            case 279:
                setSheetFormatPr((Reference)child);
                break;
            case 1580:
                setColBreaks((MarkupElement51)child);
                break;
            case 1650:
                setSheetProtection((ProtectionElement)child);
                break;
            case 824:
                setSheetPr((ChildListHandler2)child);
                break;
            case 1383:
                setPageMargins((PageSetupElement2)child);
                break;
            case 1381:
                setPrintOptions((PageMarginsElement)child);
                break;
            case 1385:
                setHeaderFooter((HeaderFooterElement)child);
                break;
            case 981:
                setSelection((SelectionElement)child);
                break;
            case 1465:
                setPageSetup((SheetPrintOptions)child);
                break;
        }
    }

    public void setViewType(ViewMode viewMode)
    {
        viewType = viewMode;
    }

    public void setHeaderFooter(HeaderFooterElement headerFooter)
    {
        this.headerFooter = headerFooter;
    }

    public void setPageMargins(PageSetupElement2 pageMargins2)
    {
        this.pageMargins = pageMargins2;
    }

    public void setSheetFormatPr(Reference ref)
    {
        sheetFormatPr = ref;
    }

    public void setSheetProtection(ProtectionElement protection)
    {
        sheetProtection = protection;
    }

    public void setSelection(SelectionElement selection)
    {
        this.selection = selection;
    }

    public void setRowBreaks(MarkupElement51 breaks)
    {
        rowBreaks = breaks;
    }

    public void setSheetPr(ChildListHandler2 childListHandler2)
    {
        sheetPr = childListHandler2;
    }

    public void setPageSetup(SheetPrintOptions sheetPrintOptions)
    {
        pageSetup = sheetPrintOptions;
    }

    public void setVisibility(SheetVisibility sheetVisibility)
    {
        visibility = sheetVisibility;
    }

    public void setPrintOptions(PageMarginsElement pageMarginsElement)
    {
        printOptions = pageMarginsElement;
    }

    public void setColBreaks(MarkupElement51 breaks)
    {
        colBreaks = breaks;
    }

    public void setFilter(Boolean b)
    {
        filter = b;
    }

    public void setFilterUnique(Boolean b)
    {
        filterUnique = b;
    }

    public void setFitToPage(Boolean b)
    {
        fitToPage = b;
    }

    public void setHiddenColumns(Boolean b)
    {
        hiddenColumns = b;
    }

    public void setHiddenRows(Boolean b)
    {
        hiddenRows = b;
    }

    public void setOutlineSymbols(Boolean b)
    {
        outlineSymbols = b;
    }

    public void setPrintArea(Boolean b)
    {
        printArea = b;
    }

    public void setShowAutoFilter(Boolean b)
    {
        showAutoFilter = b;
    }

    public void setShowFormulas(Boolean b)
    {
        showFormulas = b;
    }

    public void setShowGridLines(Boolean b)
    {
        showGridLines = b;
    }

    public void setShowPageBreaks(Boolean b)
    {
        showPageBreaks = b;
    }

    public void setShowRowCol(Boolean b)
    {
        showRowCol = b;
    }

    public void setShowRuler(Boolean b)
    {
        showRuler = b;
    }

    public void setZeroValues(Boolean b)
    {
        zeroValues = b;
    }

    /**
     * Each attribute is read on its own and applied only when present. Fields not named in the
     * attributes keep their current value, which is null on a fresh element. Numeric values go
     * through getLong, flags through BooleanParser.valueOf, and the two enums through their
     * fromString methods.
     */
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attributes)
    {
        String value = attributes.getValue("colorId");
        if (value != null) {
            setColorId(getLong(value));
        }
        value = attributes.getValue("filter");
        if (value != null) {
            setFilter(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("filterUnique");
        if (value != null) {
            setFilterUnique(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("fitToPage");
        if (value != null) {
            setFitToPage(BooleanParser.valueOf(value));
        }
        // The guid is stored as the raw attribute string, with no parsing or validation.
        value = attributes.getValue("guid");
        if (value != null) {
            setGuid(value);
        }
        value = attributes.getValue("hiddenColumns");
        if (value != null) {
            setHiddenColumns(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("hiddenRows");
        if (value != null) {
            setHiddenRows(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("outlineSymbols");
        if (value != null) {
            setOutlineSymbols(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("printArea");
        if (value != null) {
            setPrintArea(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("scale");
        if (value != null) {
            setScale(getLong(value));
        }
        value = attributes.getValue("showAutoFilter");
        if (value != null) {
            setShowAutoFilter(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("showFormulas");
        if (value != null) {
            setShowFormulas(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("showGridLines");
        if (value != null) {
            setShowGridLines(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("showPageBreaks");
        if (value != null) {
            setShowPageBreaks(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("showRowCol");
        if (value != null) {
            setShowRowCol(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("showRuler");
        if (value != null) {
            setShowRuler(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("state");
        if (value != null) {
            setVisibility(SheetVisibility.fromString(value));
        }
        // topLeftCell is kept as the raw attribute text. It is not split into a row and column
        // here.
        value = attributes.getValue("topLeftCell");
        if (value != null) {
            setTopLeftCell(value);
        }
        // The "view" attribute feeds viewType. An unknown value is handled however
        // ViewMode.fromString handles it.
        value = attributes.getValue("view");
        if (value != null) {
            setViewType(ViewMode.fromString(value));
        }
        value = attributes.getValue("zeroValues");
        if (value != null) {
            setZeroValues(BooleanParser.valueOf(value));
        }
        // The base handler runs only after every field from this element's attributes has been
        // assigned, so anything it triggers can already read them.
        super.startElement(namespaceURI, localName, qName, attributes);
    }
}
