/*
 * Gathers namespace-7 children of a sheet part into one field each, keyed by local id: rowBreaks,
 * colBreaks, autoFilter, headerFooter, sheetFormat, drawing, pageMargins, pageSetup and
 * hyperlinks. Each field holds the last child seen for its id and is null if that child never
 * appears. Unrecognized ids and other namespaces go to the ElementBase handler.
 */
package unnamed;

public class SheetPartHandler extends ElementBase {
    public SheetFormatItem sheetFormat;
    public DrawingItem drawing;
    public PageMarginsItem pageMargins;
    public DocumentSettingsElement hyperlinks;
    public PositionElement pageSetup;
    public HeaderFooterItem headerFooter;
    public RowBreaksItem rowBreaks;
    public ColBreaksItem colBreaks;
    public AutoFilterItem autoFilter;

    public SheetPartHandler(int i, int i2) {
        super(i, i2);
    }

    public void setHyperlinks(DocumentSettingsElement DocumentSettingsElement) {
        this.hyperlinks = DocumentSettingsElement;
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 childElement3) {
        switch (i) {
            case 7:
                // Ids are matched exactly and each case casts to the field's type, so a child
                // object of another class arriving under one of these ids throws
                // ClassCastException. An unlisted id in namespace 7 leaves this switch and falls
                // into the outer default.
                switch (i2) {
                    case 487:
                        setRowBreaks((RowBreaksItem) childElement3);
                        return;
                    case 555:
                        setColBreaks((ColBreaksItem) childElement3);
                        return;
                    case 611:
                        setAutoFilter((AutoFilterItem) childElement3);
                        return;
                    case 823:
                        setHeaderFooter((HeaderFooterItem) childElement3);
                        return;
                    case 932:
                        setSheetFormat((SheetFormatItem) childElement3);
                        return;
                    case 957:
                        setDrawing((DrawingItem) childElement3);
                        return;
                    case 1414:
                        setPageMargins((PageMarginsItem) childElement3);
                        return;
                    case 1447:
                        setPageSetup((PositionElement) childElement3);
                        return;
                    case 1755:
                        setHyperlinks((DocumentSettingsElement) childElement3);
                        return;
                }
            default:
                super.attachChild(i, i2, childElement3);
                return;
        }
    }

    public void setDrawing(DrawingItem drawingItem) {
        this.drawing = drawingItem;
    }

    public void setRowBreaks(RowBreaksItem rowBreaksItem) {
        this.rowBreaks = rowBreaksItem;
    }

    public void setPageMargins(PageMarginsItem pageMarginsItem) {
        this.pageMargins = pageMarginsItem;
    }

    public void setColBreaks(ColBreaksItem colBreaksItem) {
        this.colBreaks = colBreaksItem;
    }

    public void setAutoFilter(AutoFilterItem autoFilterItem) {
        this.autoFilter = autoFilterItem;
    }

    public void setSheetFormat(SheetFormatItem sheetFormatItem) {
        this.sheetFormat = sheetFormatItem;
    }

    public void setHeaderFooter(HeaderFooterItem headerFooterItem) {
        this.headerFooter = headerFooterItem;
    }

    public void setPageSetup(PositionElement PositionElement) {
        this.pageSetup = PositionElement;
    }
}
