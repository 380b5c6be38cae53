/*
 * Gathers namespace-7 children of a sheet part into one field each, keyed by local id: rowBreaks,
 * colBreaks, autoFilter, headerFooter, sheetFormat, drawing, pageMargins, pageSetup and
 * hyperlinks. Each field holds the last child seen for its id and is null if that child never
 * appears. Unrecognized ids and other namespaces go to the ElementBase handler.
 */
package unnamed;

public class SheetPartHandler extends ElementBase {
    public StyleElement4 sheetFormat;
    public ParentElement drawing;
    public MacroElement pageMargins;
    public DocumentSettingsElement hyperlinks;
    public PositionElement pageSetup;
    public ExtentElement headerFooter;
    public DrawingPart rowBreaks;
    public ShapeStylePart colBreaks;
    public PublishedMacro autoFilter;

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
                        setRowBreaks((DrawingPart) childElement3);
                        return;
                    case 555:
                        setColBreaks((ShapeStylePart) childElement3);
                        return;
                    case 611:
                        setAutoFilter((PublishedMacro) childElement3);
                        return;
                    case 823:
                        setHeaderFooter((ExtentElement) childElement3);
                        return;
                    case 932:
                        setSheetFormat((StyleElement4) childElement3);
                        return;
                    case 957:
                        setDrawing((ParentElement) childElement3);
                        return;
                    case 1414:
                        setPageMargins((MacroElement) childElement3);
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

    public void setDrawing(ParentElement drawingItem) {
        this.drawing = drawingItem;
    }

    public void setRowBreaks(DrawingPart rowBreaksItem) {
        this.rowBreaks = rowBreaksItem;
    }

    public void setPageMargins(MacroElement pageMarginsItem) {
        this.pageMargins = pageMarginsItem;
    }

    public void setColBreaks(ShapeStylePart colBreaksItem) {
        this.colBreaks = colBreaksItem;
    }

    public void setAutoFilter(PublishedMacro autoFilterItem) {
        this.autoFilter = autoFilterItem;
    }

    public void setSheetFormat(StyleElement4 sheetFormatItem) {
        this.sheetFormat = sheetFormatItem;
    }

    public void setHeaderFooter(ExtentElement headerFooterItem) {
        this.headerFooter = headerFooterItem;
    }

    public void setPageSetup(PositionElement PositionElement) {
        this.pageSetup = PositionElement;
    }
}
