/*
 * Gathers the child elements of one XML element into typed fields as the parser builds the tree.
 * addChild dispatches on the child's namespace and code: under namespace 28, each listed code is
 * cast to its expected type and handed to a setter, while any other namespace or code goes to the
 * base class. Most kinds keep a single child in a field, and a later child of the same kind
 * replaces it; two kinds are appended to lists instead. No attributes are read here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WorksheetBody extends ElementBase {
    /**
     * Each single-valued field starts null and stays null unless a child with its code arrives, so
     * readers must allow for null.
     */
    public LinkLabelsElement linkLabels;
    public ViewNode viewNode;
    public ReferenceElement3 referenceElement;
    public MarkupElement147 osaCollector;
    public TextStyleElement2 textStyle;
    public SectionElement3 sectionElement;
    public MarkupElement173 mergeCells;
    public SubItemList subItemList;
    public SelectionRanges selectionRanges;
    public MarkupElement275 calcOnLoad;
    /**
     * sheetData, sheetFormat, sheetProperties and sheetProtection are filled by codes 1675, 1677,
     * 1682 and 1683.
     */
    public MarkupElement276 sheetData;
    public MarkupElement293 childList;
    public CountedList2 countedList;
    public SortStateHandler sortState;
    public MarkupElement78 customSheetViews;
    public ItemListElement18 itemList;
    public SheetFormatNode sheetFormat;
    public SheetPropertiesElement sheetProperties;
    public SheetProtection sheetProtection;
    public HeaderedList headeredList;
    public ChildListHandler2 childHandler;
    public RelationshipIdElement2 relationshipId;
    public ChartFormatNode chartFormat;
    public HeaderFooter headerFooter;
    /**
     * relationshipIdElement and relationshipIdOther share RelationshipIdElement4; codes 1104 and
     * 1105 decide which field a child lands in.
     */
    public RelationshipIdElement4 relationshipIdElement;
    /**
     * Column and row breaks share the MarkupElement51 type and are told apart only by code: 509
     * for colBreaks and 1580 for rowBreaks.
     */
    public MarkupElement51 colBreaks;
    public RelationshipIdElement4 relationshipIdOther;
    /**
     * pageSetup and pageMargins are filled by codes 1383 and 1381.
     */
    public PageSetupElement2 pageSetup;
    public PageMarginsElement pageMargins;
    public SheetPrintOptions printOptions;
    public PictureElement picture;
    public MarkupElement51 rowBreaks;
    public Reference reference;
    public EntryListElement3 entryList;
    public MarkupElement42 cellWatches;
    /**
     * Holds the ItemList5 children (code 525); null until the first arrives, then grown in arrival
     * order.
     */
    public List itemLists;
    /**
     * Holds the PivotTableRecord children (code 544), created lazily like itemLists.
     */
    public List pivotTables;
    public SheetListHandler sheetList;
    public MarkupElement76 customProperties;

    public WorksheetBody(int i, int i1) {
        super(i, i1);
    }

    @Override
    public void attachChild(int i, int i1, ChildElement3 parentNode) {
        // Only namespace 28 is recognised, and checking it first means the same code number in
        // another namespace is never taken for one of these children; such children reach the base
        // class.
        switch (i) {
            case 28:
                // Every matched case returns at once, so a child stored here is never also passed
                // to the base class.
                switch (i1) {
                    case 279:
                        // Each cast assumes the code reliably identifies the child's type; a
                        // mismatch throws ClassCastException before any field changes.
                        setReference((Reference) parentNode);
                        return;

                    case 459:
                        setCellWatches((MarkupElement42) parentNode);
                        return;

                    case 509:
                        // Has the same type as code 1580; swapping the two codes would swap column
                        // and row breaks.
                        setColBreaks((MarkupElement51) parentNode);
                        return;

                    case 525:
                        // Appends rather than replaces, so every child with this code is kept.
                        addItemList((ItemList5) parentNode);
                        return;

                    case 544:
                        // Also appended, keeping document order.
                        addPivotTable((PivotTableRecord) parentNode);
                        return;

                    case 563:
                        setSheetList((SheetListHandler) parentNode);
                        return;

                    case 593:
                        setCustomProperties((MarkupElement76) parentNode);
                        return;

                    case 595:
                        setCustomSheetViews((MarkupElement78) parentNode);
                        return;

                    case 624:
                        setLinkLabels((LinkLabelsElement) parentNode);
                        return;

                    case 633:
                        setViewNode((ViewNode) parentNode);
                        return;

                    case 679:
                        setReferenceElement((ReferenceElement3) parentNode);
                        return;

                    case 751:
                        setRelationshipId((RelationshipIdElement2) parentNode);
                        return;

                    case 756:
                        setChartFormat((ChartFormatNode) parentNode);
                        return;

                    case 824:
                        setChildHandler((ChildListHandler2) parentNode);
                        return;

                    case 981:
                        setHeaderFooter((HeaderFooter) parentNode);
                        return;

                    case 1014:
                        setOsaCollector((MarkupElement147) parentNode);
                        return;

                    case 1031:
                        setSectionElement((SectionElement3) parentNode);
                        return;

                    case 1104:
                        // Codes 1104 and 1105 carry the same type; only the code selects the
                        // field.
                        setRelationshipIdElement((RelationshipIdElement4) parentNode);
                        return;

                    case 1105:
                        setRelationshipIdOther((RelationshipIdElement4) parentNode);
                        return;

                    case 1218:
                        setMergeCells((MarkupElement173) parentNode);
                        return;

                    case 1347:
                        setItemList((ItemListElement18) parentNode);
                        return;

                    case 1381:
                        setPageMargins((PageMarginsElement) parentNode);
                        return;

                    case 1383:
                        setPageSetup((PageSetupElement2) parentNode);
                        return;

                    case 1412:
                        setTextStyle((TextStyleElement2) parentNode);
                        return;

                    case 1417:
                        setPicture((PictureElement) parentNode);
                        return;

                    case 1465:
                        setPrintOptions((SheetPrintOptions) parentNode);
                        return;

                    case 1476:
                        setSubItemList((SubItemList) parentNode);
                        return;

                    case 1580:
                        // Counterpart of code 509; this one fills rowBreaks instead of colBreaks.
                        setRowBreaks((MarkupElement51) parentNode);
                        return;

                    case 1628:
                        setSelectionRanges((SelectionRanges) parentNode);
                        return;

                    case 1674:
                        setCalcOnLoad((MarkupElement275) parentNode);
                        return;

                    case 1675:
                        setSheetData((MarkupElement276) parentNode);
                        return;

                    case 1677:
                        setSheetFormat((SheetFormatNode) parentNode);
                        return;

                    case 1682:
                        setSheetProperties((SheetPropertiesElement) parentNode);
                        return;

                    case 1683:
                        setSheetProtection((SheetProtection) parentNode);
                        return;

                    case 1685:
                        setHeaderedList((HeaderedList) parentNode);
                        return;

                    case 1740:
                        setChildList((MarkupElement293) parentNode);
                        return;

                    case 1751:
                        setSortState((SortStateHandler) parentNode);
                        return;

                    case 1860:
                        setCountedList((CountedList2) parentNode);
                        return;

                    case 2052:
                        setEntryList((EntryListElement3) parentNode);
                        return;

                    // An unknown code under namespace 28 leaves the inner switch and is handed to
                    // the base class below.
                    default:
                        break;
                }
                break;
        }
        // Reached only by pairs that matched no case above.
        super.attachChild(i, i1, parentNode);
    }

    /**
     * Setters simply store the reference; calling one again drops the earlier child without
     * notice.
     */
    public void setSortState(SortStateHandler sortstatehandler) {
        sortState = sortstatehandler;
    }

    public void setChildList(MarkupElement293 childlistelement4) {
        childList = childlistelement4;
    }

    public void setCountedList(CountedList2 countedlist2) {
        countedList = countedlist2;
    }

    public void setViewNode(ViewNode viewnode) {
        viewNode = viewnode;
    }

    public void setSheetFormat(SheetFormatNode sheetformatnode) {
        sheetFormat = sheetformatnode;
    }

    public void setSelectionRanges(SelectionRanges selectionranges) {
        selectionRanges = selectionranges;
    }

    public void setSheetProperties(SheetPropertiesElement sheetpropertieselement) {
        sheetProperties = sheetpropertieselement;
    }

    public void setChartFormat(ChartFormatNode chartformatnode) {
        chartFormat = chartformatnode;
    }

    public void setCalcOnLoad(MarkupElement275 calconloadelement) {
        calcOnLoad = calconloadelement;
    }

    public void setHeaderedList(HeaderedList headeredlist) {
        headeredList = headeredlist;
    }

    public void setCellWatches(MarkupElement42 cellWatchesElement) {
        cellWatches = cellWatchesElement;
    }

    public void setSheetProtection(SheetProtection sheetprotection) {
        sheetProtection = sheetprotection;
    }

    public void setChildHandler(ChildListHandler2 childlisthandler2) {
        childHandler = childlisthandler2;
    }

    public void setRelationshipId(RelationshipIdElement2 relationshipidelement2) {
        relationshipId = relationshipidelement2;
    }

    public void setPageSetup(PageSetupElement2 pagesetupelement2) {
        pageSetup = pagesetupelement2;
    }

    public void setLinkLabels(LinkLabelsElement linklabelselement) {
        linkLabels = linklabelselement;
    }

    public void setPageMargins(PageMarginsElement pagemarginselement) {
        pageMargins = pagemarginselement;
    }

    public void setPrintOptions(SheetPrintOptions sheetprintoptions) {
        printOptions = sheetprintoptions;
    }

    /**
     * Creates the list lazily, so an element with no such children keeps itemLists null rather
     * than empty.
     */
    public void addItemList(ItemList5 itemlist5) {
        if (itemLists == null) {
            itemLists = new ArrayList();
        }
        itemLists.add(itemlist5);
    }

    public void setOsaCollector(MarkupElement147 osacollector) {
        osaCollector = osacollector;
    }

    public void setItemList(ItemListElement18 itemlistelement18) {
        itemList = itemlistelement18;
    }

    /**
     * Uses the same lazy creation as addItemList; callers must treat a null pivotTables as zero
     * pivot tables.
     */
    public void addPivotTable(PivotTableRecord pivottablerecord) {
        if (pivotTables == null) {
            pivotTables = new ArrayList();
        }
        pivotTables.add(pivottablerecord);
    }

    public void setSheetList(SheetListHandler sheetlisthandler) {
        sheetList = sheetlisthandler;
    }

    public void setEntryList(EntryListElement3 entrylistelement3) {
        entryList = entrylistelement3;
    }

    public void setPicture(PictureElement pictureElement) {
        picture = pictureElement;
    }

    public void setCustomProperties(MarkupElement76 customPropertiesElement) {
        customProperties = customPropertiesElement;
    }

    public void setCustomSheetViews(MarkupElement78 customSheetViewsElement) {
        customSheetViews = customSheetViewsElement;
    }

    public void setTextStyle(TextStyleElement2 textstyleelement2) {
        textStyle = textstyleelement2;
    }

    public void setReferenceElement(ReferenceElement3 referenceelement3) {
        referenceElement = referenceelement3;
    }

    public void setSectionElement(SectionElement3 sectionelement3) {
        sectionElement = sectionelement3;
    }

    public void setMergeCells(MarkupElement173 mergeCellsElement) {
        mergeCells = mergeCellsElement;
    }

    public void setSubItemList(SubItemList subitemlist) {
        subItemList = subitemlist;
    }

    public void setSheetData(MarkupElement276 sheetDataElement) {
        sheetData = sheetDataElement;
    }

    public void setHeaderFooter(HeaderFooter headerFooterElement) {
        headerFooter = headerFooterElement;
    }

    public void setRelationshipIdElement(RelationshipIdElement4 relationshipidelement4) {
        relationshipIdElement = relationshipidelement4;
    }

    public void setColBreaks(MarkupElement51 pageBreaksElement) {
        colBreaks = pageBreaksElement;
    }

    public void setRelationshipIdOther(RelationshipIdElement4 relationshipidelement4) {
        relationshipIdOther = relationshipidelement4;
    }

    public void setRowBreaks(MarkupElement51 pageBreaksElement) {
        rowBreaks = pageBreaksElement;
    }

    /**
     * Like every setter here, it accepts null, which clears the field.
     */
    public void setReference(Reference reference1) {
        reference = reference1;
    }
}
