/*
 * Converts one worksheet part into a page section that holds a table, and sends it to the shared
 * output engine. The constructor copies shared state from the workbook context and parses the
 * part. When the worksheet body (element 2069) or the sheet settings object (476) ends, onEnd
 * passes it to readSheetLayout. That method works only for the selected tab: it sets page size,
 * margins, scale, print range, headers and footers, column widths, merged regions and row heights,
 * then calls processCell for each cell. The width and height getters and the EMU helpers supply
 * geometry both to the cell boxes and to the drawings, which are parsed once before the cells and
 * once after them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Extends AbstractTableWriter, which provides the table state used here (currentRow, currentCol,
 * firstRow, lastCol, mergedCells, tableProps, out), and is itself registered as the end listener
 * of the SAX handler built in the constructor.
 */
public class SheetParser extends AbstractTableWriter implements FileProcessor
{
    /**
     * Page-setup scale as a fraction; for example a scale of 85 gives 0.85. It multiplies column
     * widths, row heights, font sizes and drawing offsets. It stays 1.0 when the sheet gives no
     * scale.
     */
    public double scaleFactor;
    /**
     * Bit mask tested by logLevel. It starts at 0, so every logLevel call returns 0 unless
     * something sets it.
     */
    int flags;
    private WorkbookContext workbook;
    private PackagePart part;
    /**
     * Stored from the constructor. readSheetLayout does not read this field; it gets its settings
     * object from onEnd instead.
     */
    private Relations sheetSettings;
    private int sheetIndex;
    private String sheetName;
    private String fileName;
    private String filePath;
    /**
     * Shape id of the last embedded object seen after the cells are written. It is passed to the
     * VML drawing pass.
     */
    private String drawingId;
    /**
     * Range that bounds the table: the first print area when one is defined, otherwise the sheet's
     * dimension range. It stays null when a drawing extent supplies the bounds instead.
     */
    public PaletteHolder printRange;
    /**
     * Set only when a print area exists. A non-zero end column in it overrides spanEnd for every
     * row.
     */
    public PaletteHolder printRangeRef;
    /**
     * Parsed from the worksheet's dimension reference. It fills in lastRow or lastCol when either
     * of them is still zero.
     */
    private PaletteHolder dimensionRange;
    private String printArea;
    public boolean hasPrintArea;
    private String printTitles;
    /**
     * Format category reported by ExcelNumberFormat for the current cell. processCell resets it to
     * 0 for each cell, so text cells keep 0. Its bits drive alignment, right-to-left paragraphs
     * and box flags.
     */
    private int cellFlags;
    /**
     * Color index from the cell's number format, or -1 when the format gives none. writeCell uses
     * it to override the run color.
     */
    private int formatIndex;
    private boolean printBorders;
    private boolean horizontalCentered;
    private boolean verticalCentered;
    /**
     * False during the drawing pass that runs before the cells and true during the pass that runs
     * after them. The same value is passed to parseDrawings.
     */
    private boolean inDrawingPass;
    /**
     * Set for each column-info entry. After the width loop it holds the flag of the last entry,
     * and getColumnWidth reads it.
     */
    private boolean hiddenColumn;
    /**
     * True only when the dimension range supplied the table bounds. In that case the first row and
     * column are forced to 0, and lastCol may shrink to the column-info limit.
     */
    private boolean usesCellRange;
    /**
     * Raw max of the last column-info entry, taken before the clamp to maxColumns.
     */
    private int lastColumn;
    /**
     * End of the last span listed for the current row, for example 5 from "1:5", unless a print
     * area end column replaces it. writeCell compares it with a merged region's end column.
     */
    private int spanEnd;
    /**
     * Right padding of the last box built by applyCellStyle. writeCell(String, ...) passes it as
     * the paragraph's spacingBefore.
     */
    private double cellRightPad;
    /**
     * Left padding of the last box built by applyCellStyle. writeCell(String, ...) passes it as
     * the paragraph's firstIndent.
     */
    private double cellLeftPad;
    /**
     * Holds the header/footer scaleWithDoc flag and defaults to true. When it is true, each header
     * or footer writer is given scaleFactor.
     */
    private boolean printRowHeadings;
    /**
     * Holds the header/footer alignWithMargins flag. It chooses between the single and the paired
     * footer writes.
     */
    private boolean printGridBorders;
    /**
     * Size of columnWidths. Column-info entries beyond 256 are clamped to it.
     */
    private int maxColumns;
    /**
     * Initial size of rowHeights. A larger lastRow makes readSheetLayout allocate a new array.
     */
    private int maxRows;
    /**
     * Widths indexed from 0. A value of -1 marks a column with no width set and 0 marks a hidden
     * column. readSheetLayout replaces the -1 entries with defaultCellWidth.
     */
    private double[] columnWidths;
    /**
     * Heights in the units of defaultRowHeight divided by 20, so getRowHeight multiplies each by
     * 20 when it reads it. A value of -1 means unset.
     */
    private float[] rowHeights;
    /**
     * Drawing part resolved in the first drawing pass and reused in the second, so the
     * relationship is looked up only once.
     */
    private PackagePart drawingRel;

    /**
     * Returns 2 when any bit of the mask is set in flags and 0 otherwise. With flags 0x3 and mask
     * 1 it returns 2; with flags 0 it always returns 0.
     */
    private int logLevel(final int logLevel) {
        return ((this.flags & logLevel) != 0x0) ? 2 : 0;
    }

    /**
     * All of the sheet's layout and output happens inside this constructor, because parse fires
     * onEnd, which runs readSheetLayout. Any ParseException2 raised along that path reaches the
     * caller of the constructor.
     */
    SheetParser(final WorkbookContext book, final PackagePart part, final Relations settings, final int sheetIndex) throws ParseException2 {
        this.flags = 0;
        this.scaleFactor = 1.0;
        this.sheetIndex = -1;
        this.sheetName = "";
        this.fileName = "";
        this.filePath = "";
        this.hasPrintArea = false;
        this.cellFlags = 0;
        this.formatIndex = -1;
        this.printBorders = false;
        this.horizontalCentered = false;
        this.verticalCentered = false;
        this.inDrawingPass = true;
        this.hiddenColumn = false;
        this.usesCellRange = false;
        this.cellRightPad = 0.0;
        this.cellLeftPad = 0.0;
        this.printRowHeadings = true;
        this.printGridBorders = false;
        this.maxColumns = 256;
        this.maxRows = 1000;
        this.columnWidths = new double[this.maxColumns];
        this.rowHeights = new float[this.maxRows];
        this.workbook = book;
        this.part = part;
        this.sheetIndex = sheetIndex;
        this.sheetName = book.pendingName;
        this.styleCache = book.cache;
        this.out = book.engine;
        this.context = book.source;
        this.fonts = book.runs;
        this.sheetSettings = settings;
        // A default width of eight characters at 105 each gives 840. The default row height of 288
        // is 14.4 multiplied by 20, the same factor readSheetLayout applies to
        // sheetFormat.defaultRowHeight.
        this.charWidth = 105.0;
        this.defaultCellWidth = 8 * this.charWidth;
        this.defaultRowHeight = 288.0;
        // A global override name takes precedence over the name of the part's container. Both go
        // through setFileName, which fills in the file name and path used by the headers and
        // footers.
        if (AppSettings.overrideFileName != null) {
            this.setFileName(AppSettings.overrideFileName);
        }
        else {
            this.setFileName(part.getContainer().getName());
        }
        // Marks every column and row as unset (-1). readSheetLayout and getColumnWidth rely on
        // this marker to tell a missing size apart from a hidden (0) one.
        for (int i = 0; i < this.columnWidths.length; ++i) {
            this.columnWidths[i] = -1.0;
        }
        for (int i = 0; i < this.rowHeights.length; ++i) {
            this.rowHeights[i] = -1.0f;
        }
        // The end listeners must be added before parse. Their element ids 2069 and 476 are the two
        // cases that onEnd dispatches on; any other id only logs.
        final SaxContentHandler xmlHandler = new SaxContentHandler(book.sink);
        xmlHandler.enableLenient();
        xmlHandler.addEndListener(this, 28, 2069);
        xmlHandler.addEndListener(this, 28, 476);
        xmlHandler.parse(part);
    }

    /**
     * Builds a fresh header/footer writer for each header or footer. It shares the output engine
     * and the current page layout, and passes the file name, path and sheet name for the format
     * codes. The page count is fixed at "1".
     */
    private HeaderFooterWriter newTextBox() {
        final HeaderFooterWriter w = new HeaderFooterWriter();
        w.writer = this.out;
        w.pageLayout = this.pageLayout;
        w.fileName = this.fileName;
        w.filePath = this.filePath;
        w.sheetName = this.sheetName;
        w.pageCount = "1";
        return w;
    }

    /**
     * Combines an existing border type with a new one. Current 0 and new 1 gives 1, current 2 and
     * new 1 keeps the larger value 2, current 5 and new 1 gives 1, and current 2 and new 5 keeps
     * 2. A new type of 5 replaces the current one only when the current type is 0 or less.
     */
    private int mergeBorderType(final int currentType, final int newType) {
        final int max = Math.max(currentType, newType);
        int type = currentType;
        if (currentType > 0 && (currentType != 5 || newType <= 0)) {
            if (newType != 5) {
                type = max;
            }
        }
        else {
            type = newType;
        }
        return type;
    }

    /**
     * Turns an A1-style reference into 0-based column and row. The reference must not be empty,
     * because its first character is read unconditionally. A single leading '$' and a single '$'
     * before the digits are skipped. Anything after the letters must parse as an integer,
     * otherwise NumberFormatException is thrown.
     */
    private RowCursor parseCellRef(final String relId) {
        final RowCursor ref = new RowCursor(this);
        int ii = 0;
        if (relId.charAt(0) == '$') {
            ii = 1;
        }
        StringBuffer sb = new StringBuffer();
        while (ii < relId.length()) {
            char ch = relId.charAt(ii);
            if (!Character.isLetter(ch)) {
                break;
            }
            sb.append(Character.toLowerCase(ch));
            ++ii;
        }
        // column letters form a bijective base-26 number (a=1 .. z=26)
        int index = 0;
        if (sb != null) {
            final char[] chars = sb.toString().toCharArray();
            for (int jj = 0; jj < chars.length; ++jj) {
                char ch2 = chars[jj];
                index = index * 26 + (ch2 - 'a' + 1);
            }
        }
        // For "$AB$12" the letters "ab" give 1*26 + 2 = 28, so the column becomes 27 and the row
        // becomes 11. For "A1" both are 0.
        ref.columnBlock = index - 1;
        if (ii < relId.length() && relId.charAt(ii) == '$') {
            ++ii;
        }
        // a whole-column reference has no row number
        ref.row = (ii < relId.length()) ? Integer.parseInt(relId.substring(ii)) - 1 : 0;
        return ref;
    }

    /**
     * Accepts a reference with an optional sheet prefix before '!' (code 33) and an optional ':'
     * (code 58). "Sheet1!$A$1:$C$5" yields a first corner of row 0, column 0 and a second corner
     * of row 4, column 2. A single cell uses the same RowCursor object for both corners.
     */
    private PaletteHolder parseRange(String ref) {
        final PaletteHolder range = new PaletteHolder(this);
        int pos = ref.indexOf(33);
        if (pos >= 0) {
            ref = ref.substring(pos + 1);
        }
        pos = ref.indexOf(58);
        if (pos < 0) {
            range.first = this.parseCellRef(ref);
            range.second = range.first;
        }
        else {
            range.first = this.parseCellRef(ref.substring(0, pos));
            range.second = this.parseCellRef(ref.substring(pos + 1));
        }
        return range;
    }

    /**
     * Looks up the merged region at the given reference. When the reference is null it uses the
     * writer's current row and column instead.
     */
    private TableCell2 findMergedRegion(final RowCursor ref) {
        TableCell2 region;
        if (ref != null) {
            region = this.findCell(ref.row, ref.columnBlock);
        }
        else {
            region = this.findCell(this.currentRow, this.currentCol);
        }
        return region;
    }

    /**
     * Copies one border side from the style into an edge of the box. A null style, a null edge or
     * the NONE style leaves the edge untouched. The color comes from the border's frame color, or
     * index 0 when there is none.
     */
    private void applyBorder(final StyleXmlHandler border, final BorderSegment edge) {
        if (border != null && edge != null && border.style != null && border.style != BorderStyle2.NONE) {
            if (border.frame != null) {
                edge.colorIndex = this.workbook.colorOf(border.frame);
            }
            else {
                edge.colorIndex = 0;
            }
            // Thin lines get width 8 and medium lines get width 16. The type code keeps the dash
            // pattern shared by the plain and the medium variants; DASHED and MEDIUM_DASHED, for
            // example, both map to type 7.
            switch (border.style) {
                case THICK: {
                    edge.type = 2;
                    edge.width = 8.0;
                    break;
                }
                case DOUBLE: {
                    edge.type = 3;
                    edge.width = 8.0;
                    break;
                }
                // HAIR and DOTTED share type 6 and differ only in width, 4 versus 8.
                case HAIR: {
                    edge.type = 6;
                    edge.width = 4.0;
                    break;
                }
                case DASHED: {
                    edge.type = 7;
                    edge.width = 8.0;
                    break;
                }
                case DOTTED: {
                    edge.type = 6;
                    edge.width = 8.0;
                    break;
                }
                case DASH_DOT: {
                    edge.type = 8;
                    edge.width = 8.0;
                    break;
                }
                case DASH_DOT_DOT: {
                    edge.type = 9;
                    edge.width = 8.0;
                    break;
                }
                case MEDIUM: {
                    edge.type = 1;
                    edge.width = 16.0;
                    break;
                }
                case MEDIUM_DASH_DOT: {
                    edge.type = 8;
                    edge.width = 16.0;
                    break;
                }
                case MEDIUM_DASH_DOT_DOT: {
                    edge.type = 9;
                    edge.width = 16.0;
                    break;
                }
                case MEDIUM_DASHED: {
                    edge.type = 7;
                    edge.width = 16.0;
                    break;
                }
                case SLANT_DASH_DOT: {
                    edge.type = 23;
                    edge.width = 16.0;
                    break;
                }
                // THIN and any style not listed above become type 1 with width 8.
                default: {
                    edge.type = 1;
                    edge.width = 8.0;
                    break;
                }
            }
        }
    }

    /**
     * Does nothing unless a sheet view, in the worksheet body or in the settings, has tabSelected
     * set. Callers pass either data or settings and leave the other null, so every access is
     * guarded. The order of steps matters: page setup and scale come before the first drawing pass
     * and the section start, the section opens before the headers, footers and table, and the
     * second drawing pass follows the table.
     */
    private void readSheetLayout(final WorksheetBody data, final Relations settings) throws ParseException2 {
        boolean sheetSelected = false;
        if (data != null && data.headeredList != null && data.headeredList.entries != null) {
            final ArrayList views = (ArrayList)data.headeredList.entries;
            for (int ii = 0; ii < views.size(); ++ii) {
                final Object item = views.get(ii);
                if (item instanceof SheetViewSettings) {
                    final SheetViewSettings view = (SheetViewSettings)item;
                    if (view.tabSelected != null && view.tabSelected) {
                        sheetSelected = true;
                        break;
                    }
                }
            }
        }
        if (settings != null && settings.paragraph != null && settings.paragraph.items != null) {
            final List views2 = settings.paragraph.items;
            for (int ii = 0; ii < views2.size(); ++ii) {
                final SheetView2 view2 = (SheetView2)views2.get(ii);
                if (view2.tabSelected != null && view2.tabSelected) {
                    sheetSelected = true;
                    break;
                }
            }
        }
        // A sheet that is not the selected tab produces no section at all.
        if (!sheetSelected) {
            return;
        }
        // Only row ranges such as "$1:$3" are accepted, giving rangeStart 0 and rangeEnd 2. Column
        // titles like "$A:$B" fail the pattern and are ignored. When several row ranges are
        // listed, the last one wins.
        this.printTitles = this.workbook.findDefinedName("_xlnm.Print_Titles", this.sheetIndex);
        if (this.printTitles != null) {
            for (final String title : this.printTitles.split(",")) {
                final String[] fields = title.substring(title.lastIndexOf('!') + 1).split(":");
                if (fields.length == 2 && fields[0].matches("\\$\\d+") && fields[1].matches("\\$\\d+")) {
                    this.rangeStart = Integer.parseInt(fields[0].substring(1, fields[0].length())) - 1;
                    this.rangeEnd = Integer.parseInt(fields[1].substring(1, fields[1].length())) - 1;
                }
            }
        }
        (this.pageLayout = new PageLayout()).setLeftMargin(1440);
        this.pageLayout.setRightMargin(1440);
        this.pageLayout.setTopMargin(1440);
        this.pageLayout.setBottomMargin(1440);
        // Paper code 1 in portrait is the fallback when no page setup gives a paper size or
        // orientation.
        int ps = 1;
        boolean landscape = false;
        // Centering a printed sheet horizontally or vertically sets the matching table alignment
        // to 1.
        if (data != null && data.printOptions != null) {
            if (data.printOptions.horizontalCentered != null) {
                this.horizontalCentered = data.printOptions.horizontalCentered;
                if (this.horizontalCentered) {
                    this.tableProps.alignment = 1;
                }
            }
            if (data.printOptions.verticalCentered != null) {
                this.verticalCentered = data.printOptions.verticalCentered;
                if (this.verticalCentered) {
                    this.tableProps.vAlignment = 1;
                }
            }
        }
        // The default row height is multiplied by 20, so a height of 15 becomes 300. A height of 0
        // keeps the constructor's 288.
        if (data != null && data.sheetFormat != null && data.sheetFormat.defaultRowHeight != 0.0) {
            this.defaultRowHeight = data.sheetFormat.defaultRowHeight * 20.0;
        }
        // The default column width counts characters, so 8.43 at a charWidth of 105 gives about
        // 885.
        if (data != null && data.sheetFormat != null && data.sheetFormat.defaultColWidth != null) {
            this.defaultCellWidth = data.sheetFormat.defaultColWidth * this.charWidth;
        }
        // The settings' orientation and paper code take precedence over the worksheet's pageSetup.
        // The scale and the two DPI values come only from the worksheet's pageSetup.
        if ((data != null && data.pageSetup != null) || (settings != null && settings.marker != null)) {
            if (settings != null && settings.marker.orientation == Orientation.LANDSCAPE) {
                landscape = true;
            }
            else if (data != null && data.pageSetup.orientation3 == Orientation3.LANDSCAPE) {
                landscape = true;
            }
            if (settings != null && settings.marker.paperSizeCode != null) {
                ps = settings.marker.paperSizeCode.intValue();
            }
            else if (data != null && data.pageSetup.paperSize != null) {
                ps = data.pageSetup.paperSize.intValue();
            }
            // A scale of 85 gives 0.85. It must be set before scaleRuns and before the header
            // writers read scaleFactor.
            if (data != null && data.pageSetup.scale != null) {
                this.scaleFactor = data.pageSetup.scale.doubleValue() / 100.0;
            }
            if (data != null && data.pageSetup.horizontalDpi != null) {
                this.tableProps.horizontalOffset = data.pageSetup.horizontalDpi.intValue();
            }
            if (data != null && data.pageSetup.verticalDpi != null) {
                this.tableProps.verticalOffset = data.pageSetup.verticalDpi.intValue();
            }
        }
        // Runs after orientation and paper size are resolved, and before startSection reads
        // pageLayout.
        this.setPageSize(ps, landscape);
        DebugLog2.log(this.logLevel(1), "scale factor = %f\n", this.scaleFactor);
        if (this.scaleFactor != 1.0) {
            System.out.printf("!!!Warning: scale factor(%1.2f) applied!\n", this.scaleFactor);
        }
        this.workbook.scaleRuns(this.scaleFactor);
        if (data != null && data.printOptions != null && data.printOptions.gridLines != null) {
            this.printBorders = data.printOptions.gridLines;
        }
        // Margins are given in inches and are multiplied by 1440, so 0.75 becomes 1080. The
        // worksheet's margins win over the settings' line-style values.
        if (data != null && data.pageMargins != null) {
            this.pageLayout.setLeftMargin((int)(data.pageMargins.left * 1440.0));
            this.pageLayout.setRightMargin((int)(data.pageMargins.right * 1440.0));
            this.pageLayout.setTopMargin((int)(data.pageMargins.top * 1440.0));
            this.pageLayout.setBottomMargin((int)(data.pageMargins.bottom * 1440.0));
        }
        else if (settings != null && settings.lineStyle != null) {
            this.pageLayout.setLeftMargin((int)(settings.lineStyle.left * 1440.0));
            this.pageLayout.setRightMargin((int)(settings.lineStyle.right * 1440.0));
            this.pageLayout.setTopMargin((int)(settings.lineStyle.top * 1440.0));
            this.pageLayout.setBottomMargin((int)(settings.lineStyle.bottom * 1440.0));
        }
        // The first drawing pass runs with inDrawingPass false. It returns an extent of {first
        // row, first column, last row, last column} that can bound the table when no print area
        // exists.
        int[] drawingExtent = null;
        if ((data != null && data.relationshipId != null) || (settings != null && settings.group != null)) {
            IdentifiedItem mainDrawingId = null;
            if (data != null && data.relationshipId != null) {
                mainDrawingId = new IdentifiedItem(data.relationshipId.id);
            }
            else if (settings != null && settings.group != null) {
                mainDrawingId = new IdentifiedItem(settings.group.id);
            }
            DebugLog2.logMessage(this.logLevel(1), "$$Drawing relId=" + mainDrawingId + '\n');
            DebugLog2.addIndent(2, 4);
            this.drawingRel = this.part.getRelatedPart(mainDrawingId);
            this.inDrawingPass = false;
            drawingExtent = this.workbook.helper.parseDrawings(this.drawingRel, this.workbook.book, null, this, this.workbook.sink, this.pageLayout, null, this.inDrawingPass);
        }
        // The VML drawing part is found by relationship type rather than by the id read here. It
        // is parsed with the current drawingId.
        if ((data != null && data.relationshipIdElement != null) || (settings != null && settings.leftBorder != null)) {
            this.inDrawingPass = false;
            if (data != null && data.relationshipIdElement != null) {
                new IdentifiedItem(data.relationshipIdElement.id);
            }
            else if (settings != null && settings.leftBorder != null) {
                new IdentifiedItem(settings.leftBorder.id);
            }
            final PackagePart vmlDrawing = this.part.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
            drawingExtent = this.workbook.helper.parseDrawings(vmlDrawing, this.workbook.book, null, this, this.workbook.sink, this.pageLayout, this.drawingId, this.inDrawingPass);
        }
        // When a worksheet body is given, its dimension reference must be present, because it is
        // parsed here without a check.
        if (data != null) {
            this.dimensionRange = this.parseRange(data.referenceElement.ref);
        }
        // Only the first comma-separated print area is used. "Sheet1!$A$1:$D$20,Sheet1!$F$1:$G$5"
        // prints A1:D20.
        this.printArea = this.workbook.findDefinedName("_xlnm.Print_Area", this.sheetIndex);
        if (this.printArea != null) {
            String ref = this.printArea;
            final int mpos = ref.indexOf(44);
            if (mpos >= 0) {
                DebugLog2.logMessage(1, "Multiple print areas; only printing first one\n");
                ref = ref.substring(0, mpos);
            }
            this.printRange = this.parseRange(ref);
            this.printRangeRef = this.printRange;
            this.hasPrintArea = true;
        }
        else if (drawingExtent != null && (drawingExtent[0] != 0 || drawingExtent[1] != 0 || drawingExtent[2] != 0 || drawingExtent[3] != 0)) {
            this.firstRow = drawingExtent[0];
            this.firstCol = drawingExtent[1];
            this.lastRow = drawingExtent[2];
            this.lastCol = drawingExtent[3];
        }
        else {
            this.printRange = this.dimensionRange;
            this.usesCellRange = true;
        }
        // The condition reduces to hasPrintArea or usesCellRange. A dimension range starts the
        // table at row 0, column 0, while a print area keeps its own first corner.
        if (this.hasPrintArea || (!this.hasPrintArea && this.usesCellRange)) {
            if (!this.hasPrintArea) {
                this.firstRow = 0;
                this.firstCol = 0;
            }
            else {
                this.firstRow = this.printRange.first.row;
                this.firstCol = this.printRange.first.columnBlock;
            }
            if (this.printRange != null) {
                this.lastRow = this.printRange.second.row;
                this.lastCol = this.printRange.second.columnBlock;
            }
        }
        // A still-zero last row or column falls back to the dimension's lower-right corner.
        if (this.dimensionRange != null) {
            if (this.lastRow == 0) {
                this.lastRow = this.dimensionRange.second.row;
            }
            if (this.lastCol == 0) {
                this.lastCol = this.dimensionRange.second.columnBlock;
            }
        }
        // Rows past 2000 are not written. The row loop below enforces the same limit on the row
        // list.
        if (this.lastRow > 2000) {
            DebugLog2.logMessage(1, "!!! Truncating large worksheet to 2000 rows\n");
            this.lastRow = 2000;
        }
        DebugLog2.logMessage(this.logLevel(1), ">Section\n");
        // The section must be open before any header, footer or table output. sectionEnd at the
        // end of this method closes it.
        this.out.startSection(this.pageLayout, 0, 1);
        DebugLog2.addIndent(2, 4);
        if ((data != null && data.headerFooter != null) || (settings != null && settings.item != null)) {
            if (data != null && data.headerFooter.scaleWithDoc != null) {
                this.printRowHeadings = data.headerFooter.scaleWithDoc;
            }
            else if (settings != null && settings.item.scaleWithDoc != null) {
                this.printRowHeadings = settings.item.scaleWithDoc;
            }
            if (data != null && data.headerFooter.alignWithMargins != null) {
                this.printGridBorders = data.headerFooter.alignWithMargins;
            }
            else if (settings != null && settings.item.alignWithMargins != null) {
                this.printGridBorders = settings.item.alignWithMargins;
            }
            // alignWithMargins (stored in printGridBorders) chooses between writeFirstFooter and
            // writeHeaderPair. Values from the worksheet take precedence over those from the
            // settings.
            if ((data != null && data.headerFooter.firstFooter != null) || (settings != null && settings.item.firstFooter != null)) {
                final HeaderFooterWriter w = this.newTextBox();
                if (this.printRowHeadings) {
                    w.scale = this.scaleFactor;
                }
                if (data != null && data.headerFooter.firstFooter != null) {
                    w.parseFormatCodes(data.headerFooter.firstFooter.toString());
                }
                else if (settings != null && settings.item.firstFooter != null) {
                    w.parseFormatCodes(settings.item.firstFooter.toString());
                }
                if (this.printGridBorders) {
                    w.writeFirstFooter();
                }
                else {
                    w.writeHeaderPair();
                }
            }
            if ((data != null && data.headerFooter.firstHeader != null) || (settings != null && settings.item.firstHeader != null)) {
                final HeaderFooterWriter w = this.newTextBox();
                if (this.printRowHeadings) {
                    w.scale = this.scaleFactor;
                }
                if (data != null && data.headerFooter.firstHeader != null) {
                    w.parseFormatCodes(data.headerFooter.firstHeader.toString());
                }
                else if (settings != null && settings.item.firstHeader != null) {
                    w.parseFormatCodes(settings.item.firstHeader.toString());
                }
                w.writeFirstHeader();
            }
            if ((data != null && data.headerFooter.evenHeader != null) || (settings != null && settings.item.evenHeader != null)) {
                final HeaderFooterWriter w = this.newTextBox();
                if (this.printRowHeadings) {
                    w.scale = this.scaleFactor;
                }
                if (data != null && data.headerFooter.evenHeader != null) {
                    w.parseFormatCodes(data.headerFooter.evenHeader.toString());
                }
                else if (settings != null && settings.item.evenHeader != null) {
                    w.parseFormatCodes(settings.item.evenHeader.toString());
                }
                w.writeEvenHeader();
            }
            if ((data != null && data.headerFooter.evenFooter != null) || (settings != null && settings.item.evenFooter != null)) {
                final HeaderFooterWriter w = this.newTextBox();
                if (this.printRowHeadings) {
                    w.scale = this.scaleFactor;
                }
                if (data != null && data.headerFooter.evenFooter != null) {
                    w.parseFormatCodes(data.headerFooter.evenFooter.toString());
                }
                else if (settings != null && settings.item.evenFooter != null) {
                    w.parseFormatCodes(settings.item.evenFooter.toString());
                }
                w.writeEvenFooter();
            }
            // The odd footer follows the same choice, between writeOddFooter and writeFooterPair.
            if ((data != null && data.headerFooter.oddFooter != null) || (settings != null && settings.item.oddFooter != null)) {
                final HeaderFooterWriter w = this.newTextBox();
                if (this.printRowHeadings) {
                    w.scale = this.scaleFactor;
                }
                if (data != null && data.headerFooter.oddFooter != null) {
                    w.parseFormatCodes(data.headerFooter.oddFooter.toString());
                }
                else if (settings != null && settings.item.oddFooter != null) {
                    w.parseFormatCodes(settings.item.oddFooter.toString());
                }
                if (this.printGridBorders) {
                    w.writeOddFooter();
                }
                else {
                    w.writeFooterPair();
                }
            }
            if ((data != null && data.headerFooter.oddHeader != null) || (settings != null && settings.item.oddHeader != null)) {
                final HeaderFooterWriter w = this.newTextBox();
                if (this.printRowHeadings) {
                    w.scale = this.scaleFactor;
                }
                if (data != null && data.headerFooter.oddHeader != null) {
                    w.parseFormatCodes(data.headerFooter.oddHeader.toString());
                }
                else if (settings != null && settings.item.oddHeader != null) {
                    w.parseFormatCodes(settings.item.oddHeader.toString());
                }
                w.writeOddHeader();
            }
        }
        // Column widths are computed per column-info entry. The entry's max is clamped to
        // maxColumns so the array index stays in range, and its min is raised to at least 1.
        if (data != null && data.itemLists != null) {
            final ListIterator iter = data.itemLists.listIterator();
            while (iter.hasNext()) {
                final ItemList5 entry = (ItemList5)iter.next();
                final ListIterator width = entry.items.listIterator();
                while (width.hasNext()) {
                    long last = 0L;
                    this.hiddenColumn = false;
                    final ColumnInfo col2 = (ColumnInfo)width.next();
                    if (col2.hidden != null) {
                        this.hiddenColumn = col2.hidden;
                    }
                    last = col2.max;
                    this.lastColumn = (int)last;
                    if (col2.max > this.maxColumns) {
                        last = this.maxColumns;
                    }
                    long style = 0L;
                    if (col2.style != null) {
                        style = col2.style;
                    }
                    final TextStyle2 run = this.workbook.createRunFormat(0L, style);
                    final double ui = this.maxDigitWidth(run);
                    for (int ii = (int)Math.max(col2.min, 1L); ii <= last; ++ii) {
                        // character-based column width converted through the font's pixel width at 96 dpi
                        final double px1 = ui / 1440.0 * 96.0;
                        if (!this.hiddenColumn) {
                            // With a digit width of 105 (px1 = 7) and a width of 8.71: (8.71 -
                            // 0.71) * 256 = 2048, plus 128 / 7 gives about 2066.3, divided by 256
                            // gives about 8.07, times 7 times 15 gives about 847.5, and adding 60
                            // gives about 907.5. Hidden columns store 0.
                            this.columnWidths[ii - 1] = px1 * (((col2.width - 0.71) * 256.0 + 128.0 / px1) / 256.0) * 15.0 + 60.0;
                        }
                        else {
                            this.columnWidths[ii - 1] = 0.0;
                        }
                    }
                }
                // After each column list, any column still marked -1 receives the default width.
                for (int ii = 0; ii < this.columnWidths.length; ++ii) {
                    if (this.columnWidths[ii] == -1.0) {
                        this.columnWidths[ii] = this.defaultCellWidth;
                    }
                }
            }
        }
        // Each merge reference becomes a region with 0-based bounds, and its mergeId is its
        // position in mergedCells. References beyond the array's capacity are dropped.
        // prepareRenderers runs only after all regions have been recorded.
        if (data != null && data.mergeCells != null && data.mergeCells.references != null) {
            final ListIterator iter2 = data.mergeCells.references.listIterator();
            while (iter2.hasNext()) {
                final ReferenceElement3 ref2 = (ReferenceElement3)iter2.next();
                final PaletteHolder range = this.parseRange(ref2.ref);
                if (this.mergedCellCount >= this.mergedCells.length) {
                    break;
                }
                final TableCell2 region = new TableCell2(this);
                region.rowStart = range.first.row;
                region.rowEnd = range.second.row;
                region.colStart = range.first.columnBlock;
                region.colEnd = range.second.columnBlock;
                region.mergeId = this.mergedCellCount;
                this.mergedCells[this.mergedCellCount++] = region;
            }
            this.prepareRenderers();
        }
        // Every row below lastRow starts at the default height divided by 20, the same units that
        // the row elements' heights are stored in.
        for (int ii = 0; ii < this.lastRow; ++ii) {
            if (this.lastRow > this.maxRows) {
                this.rowHeights = new float[this.lastRow];
            }
            this.rowHeights[ii] = (float)this.defaultRowHeight / 20.0f;
        }
        if (data != null) {
            final MarkupElement276 table = data.sheetData;
            if (table.rowList != null) {
                final ArrayList dataList = (ArrayList)table.rowList;
                // Entries from index 2000 onward are nulled, and the loop stops at the first null,
                // so at most 2000 row elements are read.
                for (int i = 2000; i < dataList.size(); ++i) {
                    dataList.set(i, null);
                }
                for (int i = 0; i < dataList.size(); ++i) {
                    final RowElement row = (RowElement)dataList.get(i);
                    if (row == null) {
                        break;
                    }
                    // Row numbers in the file start at 1. The loop stops at the first row past
                    // lastRow, so it expects rows in ascending order, and it skips rows above
                    // firstRow.
                    final int rownum = (int)row.rowIndex.longValue() - 1;
                    if (rownum > this.lastRow) {
                        break;
                    }
                    if (rownum < this.firstRow) {
                        continue;
                    }
                    if (row.height != null && rownum >= 0 && rownum < this.rowHeights.length) {
                        this.rowHeights[rownum] = row.height.floatValue();
                    }
                    if (row.cells != null && row.spans != null) {
                        final ArrayList cells = (ArrayList)row.cells;
                        final List refList = row.spans;
                        // Only the end of the last span is kept; for example "1:5" gives spanEnd
                        // 5.
                        for (int ii2 = 0; ii2 < refList.size(); ++ii2) {
                            final String spanref = (String)refList.get(ii2);
                            this.spanEnd = Integer.parseInt(spanref.split(":")[1]);
                        }
                        // When the dimension range set the bounds, lastCol drops to the last
                        // column-info max minus 1. This does not happen when that max is 0 or 1,
                        // is not smaller than lastCol, or when the span already ends at lastCol +
                        // 1.
                        if (this.usesCellRange && this.lastColumn != 0 && this.lastColumn < this.lastCol && this.spanEnd - 1 != this.lastCol && this.lastColumn != 1) {
                            this.lastCol = this.lastColumn - 1;
                        }
                        if (this.printRangeRef != null && this.printRangeRef.second.columnBlock != 0) {
                            this.spanEnd = this.printRangeRef.second.columnBlock;
                        }
                        // Cells are expected in ascending column order. The first cell past
                        // lastCol ends the row, and cells left of firstCol are skipped.
                        for (int ii3 = 0; ii3 < cells.size(); ++ii3) {
                            final PlaceholderHandler cell = (PlaceholderHandler)cells.get(ii3);
                            final int col3 = this.parseCellRef(cell.relId).columnBlock;
                            if (col3 > this.lastCol) {
                                break;
                            }
                            if (col3 < this.firstCol) {
                                continue;
                            }
                            final int newX = col3 - this.lastCol;
                            this.processCell(cell);
                        }
                    }
                }
            }
        }
        // Closes the last open cell, then the row and the table. cellStarted is set by
        // writeCell(Object, Object).
        if (this.cellStarted) {
            this.finishCellContent();
        }
        if (this.tableStarted) {
            this.out.endRow();
            this.out.endTable();
        }
        // The second pass over the same drawing part runs with inDrawingPass true, after the table
        // has been written.
        if ((data != null && data.relationshipId != null) || (settings != null && settings.group != null)) {
            this.inDrawingPass = true;
            this.workbook.helper.parseDrawings(this.drawingRel, this.workbook.book, null, this, this.workbook.sink, this.pageLayout, null, this.inDrawingPass);
        }
        // Only the shape id of the last embedded object is kept. The VML pass that follows
        // receives it.
        if (data != null && data.itemList != null) {
            final List objects = data.itemList.items;
            if (objects != null) {
                for (int i = 0; i < objects.size(); ++i) {
                    final EmbeddedObject2 object2 = (EmbeddedObject2)objects.get(i);
                    this.drawingId = Long.toString(object2.shapeId);
                }
            }
        }
        if ((data != null && data.relationshipIdElement != null) || (settings != null && settings.leftBorder != null)) {
            this.inDrawingPass = true;
            if (data != null && data.relationshipIdElement != null) {
                new IdentifiedItem(data.relationshipIdElement.id);
            }
            else if (settings != null && settings.leftBorder != null) {
                new IdentifiedItem(settings.leftBorder.id);
            }
            final PackagePart vmlDrawing = this.part.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
            this.workbook.helper.parseDrawings(vmlDrawing, this.workbook.book, null, this, this.workbook.sink, this.pageLayout, this.drawingId, this.inDrawingPass);
        }
        this.out.sectionEnd(1, 0);
        DebugLog2.addIndent(2, -4);
    }

    /**
     * Starts from the default alignment and maps the horizontal alignment to codes: LEFT 0, CENTER
     * and CENTER_CONTINUOUS 1, RIGHT 2, JUSTIFY 3, DISTRIBUTED 4. The mapping applies only when
     * applyAlignment is true.
     */
    private void applyCellAlignment(final CellFormat format, final int defaultAlignment, final CellAlignment props) {
        if (props != null) {
            props.alignment = defaultAlignment;
            if (format != null && format.applyAlignment != null && format.applyAlignment && format.alignSpec != null && format.alignSpec.horizontal != null) {
                switch (format.alignSpec.horizontal) {
                    case LEFT: {
                        props.alignment = 0;
                        break;
                    }
                    case GENERAL: {
                        // GENERAL becomes 2, like RIGHT, when cellFlags is non-zero and bit 0x10
                        // is clear. So a number formatted with cellFlags 1 is right-aligned, while
                        // text, with cellFlags 0, is left-aligned.
                        if (this.cellFlags != 0 && (this.cellFlags & 0x10) <= 0) {
                            props.alignment = 2;
                            break;
                        }
                        props.alignment = 0;
                        break;
                    }
                    case RIGHT: {
                        props.alignment = 2;
                        break;
                    }
                    case CENTER:
                    case CENTER_CONTINUOUS: {
                        props.alignment = 1;
                        break;
                    }
                    case JUSTIFY: {
                        props.alignment = 3;
                        break;
                    }
                    case DISTRIBUTED: {
                        props.alignment = 4;
                        break;
                    }
                }
            }
            // A cellFlags value of exactly 4 forces left alignment, whatever the style says.
            if (this.cellFlags == 4) {
                props.alignment = 0;
            }
        }
    }

    /**
     * Looks up the border entry by borderId as a list index. It fills the box edges in the order
     * top, left, bottom, right, that is borders[0] to borders[3], the same order writeCell(Object,
     * Object) uses for the gridlines.
     */
    private void applyCellBorders(final CellFormat format, final LayoutBlock block) {
        if (block != null && format != null && format.borderId != null) {
            long borderId = 0L;
            if (format.borderId != null) {
                borderId = format.borderId.longValue();
            }
            final CellBorder border = (CellBorder)this.workbook.styleData.fillChild.items.get((int)borderId);
            this.applyBorder(border.top, block.borders[0]);
            this.applyBorder(border.left, block.borders[1]);
            this.applyBorder(border.bottom, block.borders[2]);
            this.applyBorder(border.right, block.borders[3]);
        }
    }

    /**
     * Writes the cell's paragraph and writes nothing when contents is null. The paddings recorded
     * by applyCellStyle become the paragraph indents. Any exception is rethrown as ParseException2
     * carrying its text.
     */
    private void writeCell(final CellFormat format, String contents, final int defaultAlignment, final long referenceId, final List formattedContents, int colorIndex) throws ParseException2 {
        if (contents != null) {
            try {
                final CellAlignment props = new CellAlignment();
                props.atLeastHeight = true;
                props.firstIndent = MathUtil.roundToInt(this.cellLeftPad);
                props.spacingBefore = MathUtil.roundToInt(this.cellRightPad);
                this.applyCellAlignment(format, defaultAlignment, props);
                // Uses the same test as GENERAL alignment: a non-zero cellFlags without bit 0x10
                // marks the paragraph right-to-left.
                if (this.cellFlags != 0 && (this.cellFlags & 0x10) <= 0) {
                    props.isRtl = true;
                }
                this.out.openParagraph(props);
                TextStyle2 run = null;
                if (format != null && format.fontId != null) {
                    run = this.workbook.createRunFormat(format.fontId.longValue(), referenceId);
                }
                else {
                    run = this.workbook.createRunFormat(0L, referenceId);
                }
                // The base font size is scaled and truncated; for example 22 at a scale of 0.85
                // becomes 18.
                run.rawSize = (int)(run.rawSize * this.scaleFactor);
                // "TextExists" marks a shared string made of formatted runs
                if (contents.equals("TextExists")) {
                    for (int ii = 0; ii < formattedContents.size(); ++ii) {
                        final TargetElement style2 = (TargetElement)formattedContents.get(ii);
                        final String text2 = style2.value;
                        final ChildListElement refList = style2.target;
                        // A piece without run properties is written with the cell's base run.
                        if (text2 != null && refList == null) {
                            this.out.addText(text2, run);
                        }
                        else if (text2 != null && refList != null) {
                            if (refList.children != null) {
                                final List children = refList.children;
                                DoubleValueElement2 size = null;
                                MarkupElement184 name = null;
                                ObjectRecord color = null;
                                MarkupElement12 bold = null;
                                MarkupElement12 italic = null;
                                MarkupElement319 fill = null;
                                MarkupElement12 strike = null;
                                MarkupElement325 valign = null;
                                // Scans the run properties, and for each kind the last one found
                                // wins. Bold, italic and strike are recognized by element name,
                                // because they share one class.
                                for (int jj = 0; jj < children.size(); ++jj) {
                                    if (children.get(jj) instanceof DoubleValueElement2) {
                                        size = (DoubleValueElement2)children.get(jj);
                                    }
                                    if (children.get(jj) instanceof MarkupElement184) {
                                        name = (MarkupElement184)children.get(jj);
                                    }
                                    color = ((children.get(jj) instanceof ObjectRecord) ? ((ObjectRecord)children.get(jj)) : color);
                                    fill = ((children.get(jj) instanceof MarkupElement319) ? ((MarkupElement319)children.get(jj)) : fill);
                                    valign = ((children.get(jj) instanceof MarkupElement325) ? ((MarkupElement325)children.get(jj)) : valign);
                                    if (children.get(jj) instanceof MarkupElement12) {
                                        final XmlElement3 ele = (XmlElement3)children.get(jj);
                                        final String nodeName = NameUtil.getName(ele.elementId);
                                        if (nodeName.equalsIgnoreCase("b")) {
                                            bold = (MarkupElement12)children.get(jj);
                                        }
                                        if (nodeName.equalsIgnoreCase("i")) {
                                            italic = (MarkupElement12)children.get(jj);
                                        }
                                        if (nodeName.equalsIgnoreCase("strike")) {
                                            strike = (MarkupElement12)children.get(jj);
                                        }
                                    }
                                }
                                // The color index defaults to 0. The workbook's color list takes
                                // precedence when it is present; its entry uses bytes 1 to 3 of
                                // rgb as red, green and blue and skips byte 0. Otherwise the
                                // built-in indexed table is used.
                                int index = 0;
                                if (color != null && color.indexed != null) {
                                    index = color.indexed.intValue();
                                }
                                ColorElement2 rawColor = null;
                                if (this.workbook.cellFormats != null) {
                                    rawColor = (ColorElement2)this.workbook.cellFormats.get(index);
                                }
                                int rgbColor = 0;
                                if (rawColor == null) {
                                    rgbColor = ColorTable2.indexedColors[index];
                                }
                                if (rawColor != null) {
                                    final byte[] rgb = rawColor.rgb;
                                    final int rr = rgb[1] & 0xFF;
                                    final int gg = rgb[2] & 0xFF;
                                    final int bb = rgb[3] & 0xFF;
                                    run.color = DrawingParser.packRgb(rr, gg, bb);
                                }
                                else {
                                    run.color = rgbColor;
                                }
                                // A color index from the number format overrides the run color.
                                // Formatted text uses themeColors, while plain text uses
                                // indexedColors.
                                if (colorIndex != -1) {
                                    run.color = ColorTable2.themeColors[colorIndex];
                                }
                                if (size != null) {
                                    // A run size is stored as twice its point size times the
                                    // scale, so 11 at a scale of 1.0 becomes 22.
                                    run.rawSize = (int)(2.0 * size.value * this.scaleFactor);
                                }
                                if (name != null) {
                                    run.name = name.value;
                                }
                                if (bold != null) {
                                    run.bold = true;
                                }
                                if (italic != null) {
                                    run.italic = true;
                                }
                                // A fill property switches the run to kind 1, with its fill index
                                // set to the run's current color.
                                if (fill != null) {
                                    run.kind = 1;
                                    run.fillIndex = run.color;
                                }
                                if (strike != null) {
                                    run.fallbackFontName = true;
                                }
                                if (valign != null) {
                                    if (valign.value.equalsIgnoreCase("SUBSCRIPT")) {
                                        run.scriptPosition = 2;
                                    }
                                    if (valign.value.equalsIgnoreCase("SUPERSCRIPT")) {
                                        run.scriptPosition = 1;
                                    }
                                }
                            }
                            this.out.addText(text2, run);
                        }
                    }
                }
                else {
                    if (colorIndex != -1) {
                        run.color = ColorTable2.indexedColors[colorIndex];
                    }
                    this.out.addText(contents, run);
                }
                DebugLog2.log(this.logLevel(2), "    [%s]\n", contents);
                this.out.endParagraph();
                // The cell has its paragraph, so finishCellContent adds no empty one.
                this.needsParagraph = false;
            }
            catch (Exception err) {
                throw new ParseException2(err.toString());
            }
        }
    }

    /**
     * Uses the style's font only when applyFont is true, and font 0 otherwise. It copies that list
     * entry into a new run, then applies the inherited font settings.
     */
    private TextStyle2 getCellStyle(final CellFormat format) {
        int fontId = 0;
        int requestedId = 0;
        if (format != null && format.applyFont != null && format.applyFont) {
            requestedId = format.fontId.intValue();
        }
        if (requestedId <= this.fonts.size()) {
            fontId = requestedId;
        }
        TextStyle2 run = new TextStyle2(this.context);
        if (this.fonts != null) {
            run = new TextStyle2((TextStyle2)this.fonts.get(fontId));
        }
        this.applyFont(run);
        return run;
    }

    /**
     * Builds the box padding and layout flags for the cell and stores the left and right padding
     * in cellLeftPad and cellRightPad, which writeCell(String, ...) reads. The box must therefore
     * be built before the cell's paragraph is written.
     */
    private void applyCellStyle(final CellFormat format, final LayoutBlock block) throws ParseException2 {
        int alignment = 0;
        int indent = 0;
        int valign = 2;
        boolean wrap = false;
        block.paddingBottom = 30.0;
        block.paddingTop = 30.0;
        block.paddingLeft = 30.0;
        block.paddingRight = 30.0;
        final TextStyle2 run = this.getCellStyle(format);
        // The base padding is half the width of a space in the cell's font. Indents add charWidth
        // per level; an indent of 2 with a padding of 30 gives 2 * 105 + 30 = 240 on the aligned
        // side.
        double padding = run.charAdvance(' ') / 2.0f;
        block.paddingLeft = padding;
        block.paddingRight = padding;
        block.paddingBottom = padding;
        block.paddingTop = padding;
        // columnCount holds the vertical alignment code: 0 for top, 1 for center and 2 for bottom,
        // which is the default.
        block.columnCount = 2;
        if (format != null && format.applyAlignment != null && format.applyAlignment && format.alignSpec != null) {
            if (format.alignSpec.indent != null) {
                indent = format.alignSpec.indent.intValue();
            }
            if (format.alignSpec.horizontal != null) {
                switch (format.alignSpec.horizontal) {
                    case GENERAL: {
                        if (this.cellFlags != 0 && (this.cellFlags & 0x10) <= 0) {
                            block.paddingRight = indent * this.charWidth + padding;
                            block.paddingLeft = 0.0;
                            break;
                        }
                        block.paddingLeft = indent * this.charWidth + padding;
                        block.paddingRight = 0.0;
                        break;
                    }
                    case LEFT: {
                        block.paddingLeft = indent * this.charWidth + padding;
                        block.paddingRight = 0.0;
                        break;
                    }
                    // CENTER_CONTINUOUS sets flags 0x40 and 0x2 and alignment 1. That makes the
                    // wrap and number-format flag step below skip this cell.
                    case CENTER_CONTINUOUS: {
                        block.flags |= 0x40;
                        block.flags |= 0x2;
                        alignment = 1;
                        block.paddingLeft = 0.0;
                        break;
                    }
                    case RIGHT: {
                        block.paddingRight = indent * this.charWidth + padding;
                        block.paddingLeft = 0.0;
                        break;
                    }
                    case CENTER: {
                        block.paddingLeft = 0.0;
                        block.paddingRight = 0.0;
                        break;
                    }
                    default: {
                        DebugLog2.logMessage(this.logLevel(1), "cell alignment not supportted. Use left alignment as default.\n");
                        block.paddingLeft = indent * this.charWidth + padding;
                        block.paddingRight = 0.0;
                        break;
                    }
                }
            }
            if (format.alignSpec.vertical != null) {
                switch (format.alignSpec.vertical) {
                    case BOTTOM: {
                        valign = 2;
                        break;
                    }
                    case CENTER: {
                        valign = 1;
                        break;
                    }
                    case TOP: {
                        valign = 0;
                        break;
                    }
                    default: {
                        valign = 2;
                        break;
                    }
                }
                block.columnCount = valign;
            }
            if (format.alignSpec.wrapText != null) {
                wrap = format.alignSpec.wrapText;
            }
        }
        // Wrapping cells get flag 0x1 and all other cells get 0x2. Formatted numbers also get 0x8,
        // and 0x20 when their format contains "General" or is "@".
        if (alignment == 0) {
            if (wrap) {
                final LayoutBlock layoutBlock = block;
                layoutBlock.flags |= 0x1;
            }
            else {
                final LayoutBlock layoutBlock2 = block;
                layoutBlock2.flags |= 0x2;
            }
            if (this.cellFlags != 0) {
                final LayoutBlock layoutBlock3 = block;
                layoutBlock3.flags |= 0x8;
                String fmt = this.styleCache.get(0);
                if (format != null && format.numFmtId != null) {
                    fmt = this.styleCache.get(format.numFmtId.intValue());
                }
                if (fmt != null && (fmt.indexOf("General") >= 0 || fmt.equalsIgnoreCase("@"))) {
                    final LayoutBlock layoutBlock4 = block;
                    layoutBlock4.flags |= 0x20;
                }
            }
        }
        // A cell whose category has bit 0x4 copies cellFlags into styleFlags and gets twice the
        // base padding on the left.
        if ((this.cellFlags & 0x4) > 0) {
            block.styleFlags = this.cellFlags;
            block.paddingLeft = indent * this.charWidth + padding * 2.0;
        }
        this.cellLeftPad = block.paddingLeft;
        this.cellRightPad = block.paddingRight;
    }

    /**
     * Applies the paper code and orientation through PaperSize and copies the resulting width and
     * height into the page layout.
     */
    private void setPageSize(final int paperSize, final boolean landscape) {
        final PaperSize paper = new PaperSize();
        paper.setSize(paperSize, landscape);
        this.pageLayout.pageWidth = paper.getWidth();
        this.pageLayout.pageHeight = paper.getHeight();
    }

    /**
     * Does nothing unless applyFill is true. A solid fill puts its foreground color at both ends.
     * A pattern fill uses foreground then background, or the foreground twice when there is no
     * background. A gradient is only logged.
     */
    private void applyFill(final CellFormat format, final LayoutBlock block) {
        if (format != null && block != null && format.applyFill != null && format.applyFill) {
            final long fillId = format.fillId;
            final StyleRefsBlock fill = (StyleRefsBlock)this.workbook.styleData.connectorChild.items.get((int)fillId);
            if (fill.themeRef != null) {
                DebugLog2.logMessage(this.logLevel(1), "gradient fill\n");
            }
            if (fill.fontRef != null && fill.fontRef.patternType != null) {
                switch (fill.fontRef.patternType) {
                    case SOLID: {
                        if (fill.fontRef.foreground != null) {
                            block.startOffset = this.workbook.colorOf(fill.fontRef.foreground);
                            block.endOffset = block.startOffset;
                            break;
                        }
                        break;
                    }
                    case LIGHT_GRID:
                    case DARK_UP:
                    case DARK_DOWN:
                    case DARK_HORIZONTAL:
                    case DARK_GRAY:
                    case DARK_GRID:
                    case DARK_TRELLIS:
                    case DARK_VERTICAL:
                    case GRAY0625:
                    case GRAY125:
                    case LIGHT_DOWN:
                    case LIGHT_GRAY:
                    case LIGHT_HORIZONTAL:
                    case LIGHT_TRELLIS:
                    case LIGHT_UP:
                    case LIGHT_VERTICAL:
                    case MEDIUM_GRAY: {
                        if (fill.fontRef.foreground != null) {
                            block.startOffset = this.workbook.colorOf(fill.fontRef.foreground);
                        }
                        if (fill.fontRef.background != null) {
                            block.endOffset = this.workbook.colorOf(fill.fontRef.background);
                        }
                        if (fill.fontRef.background == null) {
                            block.endOffset = block.startOffset;
                            break;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Resolves the cell's text and format, then hands the cell to sendCell and writes its
     * paragraph, in that order.
     */
    private void processCell(final PlaceholderHandler cell) throws ParseException2 {
        List formattedContents = null;
        final String ref = cell.relId;
        final RowCursor cellref = this.parseCellRef(ref);
        int col = cellref.columnBlock;
        final int row = cellref.row;
        // The per-cell state is reset so that a previous numeric cell's category and color do not
        // carry over to this cell.
        this.cellFlags = 0;
        this.formatIndex = -1;
        CellType type = cell.textType;
        String contents = cell.text;
        // The style index defaults to 1 and is passed to createRunFormat as the run's reference.
        long referenceId = 1L;
        if (cell.sizeValue != null) {
            referenceId = cell.sizeValue.longValue();
        }
        // A cell without a value but with an extension name is treated as a string holding that
        // name.
        if (contents == null && cell.extension != null && cell.extension.name != null) {
            type = CellType.STR;
            contents = cell.extension.name;
        }
        CellFormat format = this.findCellRecord(cell);
        long numFmtId = 0L;
        if (format != null) {
            numFmtId = format.numFmtId.longValue();
        }
        DebugLog2.log(this.logLevel(2), "$$Cell address=%s row=%d col=%d value=%s type=%s", ref, row, col, contents, type);
        // A shared-string cell holds an index into workbook.rows. An index out of range, or a
        // missing entry, leaves contents null, so no paragraph is written. An entry made only of
        // runs is marked with "TextExists".
        if (type == CellType.S) {
            final int offset = Integer.parseInt(contents);
            if (offset < 0 || offset >= this.workbook.rows.length || this.workbook.rows[offset] == null) {
                contents = null;
            }
            else {
                contents = this.workbook.rows[offset].text;
                if (contents == null && this.workbook.rows[offset].children != null) {
                    formattedContents = this.workbook.rows[offset].children;
                }
            }
            if (formattedContents != null) {
                contents = "TextExists";
            }
        }
        // Other non-null values are formatted as numbers with the style's number format. A value
        // that does not parse as a number is kept unchanged, and cellFlags stays 0.
        if (contents != null && type != CellType.S && type != CellType.STR) {
            try {
                final double base = Double.parseDouble(contents);
                final ExcelNumberFormat fmt = new ExcelNumberFormat(null, this.styleCache, base, (int)numFmtId, null);
                contents = fmt.format();
                this.cellFlags = fmt.formatCategory;
                this.formatIndex = fmt.colorIndex;
            }
            catch (NumberFormatException ex) {}
        }
        // For a merge over A1:C1, covering columns 0 to 2, A1 stores its text, style and runs in
        // the region and writes nothing, and B1 is skipped. C1, on the region's first row, is
        // written with A1's content and format, and at column 0.
        final TableCell2 region = this.findMergedRegion(cellref);
        if (region != null && region.merged) {
            if (cellref.columnBlock == region.colStart && cellref.row == region.rowStart) {
                region.cellStyle = this.findCellRecord(cell);
                region.text = contents;
                if (formattedContents != null) {
                    region.cells = formattedContents;
                }
                return;
            }
            if (cellref.columnBlock < region.colEnd) {
                return;
            }
            else if (cellref.columnBlock == region.colEnd && cellref.row == region.rowStart) {
                contents = region.text;
                format = region.cellStyle;
                col = region.colStart;
                formattedContents = region.cells;
            }
        }
        int alignment = 2;
        if (this.cellFlags == 0 || (this.cellFlags & 0x10) > 0) {
            alignment = 0;
        }
        // Layout mode 2 selects paper orientation 2, and any other mode keeps 1.
        this.tableProps.paperOrientation = 1;
        if (AppSettings.layoutMode == 1) {
            this.tableProps.paperOrientation = 1;
        }
        if (AppSettings.layoutMode == 2) {
            this.tableProps.paperOrientation = 2;
        }
        this.sendCell(row, col, cell, format);
        this.writeCell(format, contents, alignment, referenceId, formattedContents, this.formatIndex);
    }

    /**
     * Uses the cell's style index, or 0 when it has none, as an index into the style list. An
     * index equal to the list's count uses the last entry instead; with count 10, index 10 reads
     * item 9.
     */
    private CellFormat findCellRecord(final PlaceholderHandler cell) {
        CellFormat format = null;
        long styleId = 0L;
        if (cell.sizeValue != null) {
            styleId = cell.sizeValue.longValue();
        }
        if (styleId >= 0L) {
            if (styleId == this.workbook.styleData.geometryChild.count.longValue()) {
                format = (CellFormat)this.workbook.styleData.geometryChild.items.get((int)styleId - 1);
            }
            else {
                format = (CellFormat)this.workbook.styleData.geometryChild.items.get((int)styleId);
            }
        }
        return format;
    }

    /**
     * Splits at the last '/', or at the last '\\' only when the path contains no '/'.
     * "/data/book.xlsx" gives "book.xlsx" and "/data". A bare name gives an empty path, and null
     * sets both to "Unknown".
     */
    private void setFileName(final String path) {
        if (path == null) {
            this.fileName = "Unknown";
            this.filePath = "Unknown";
        }
        else {
            int pos = -1;
            if (path.indexOf(47) >= 0) {
                pos = path.lastIndexOf(47);
            }
            else {
                pos = path.lastIndexOf(92);
            }
            if (pos < 0) {
                this.fileName = path;
                this.filePath = "";
            }
            else {
                this.fileName = path.substring(pos + 1);
                this.filePath = path.substring(0, pos);
            }
        }
    }

    @Override
    boolean isCustomHeight(final int row) {
        // Always false, so no row is reported as having a custom height.
        return false;
    }

    /**
     * Returns the width in table units scaled by scaleFactor. Columns outside the array, and
     * columns still marked -1, get defaultCellWidth. A hidden column stored as 0 returns 0. A
     * width of 900 at a scale of 0.85 gives 765.
     */
    @Override
    double getColumnWidth(final int col) {
        if (col < 0 || col >= this.columnWidths.length) {
            return this.defaultCellWidth * this.scaleFactor;
        }
        final double width = this.columnWidths[col];
        if (width > 0.0 || this.hiddenColumn) {
            return width * this.scaleFactor;
        }
        if (width != 0.0) {
            return this.defaultCellWidth * this.scaleFactor;
        }
        return 0.0;
    }

    /**
     * Stored heights are multiplied by 20, so 15 becomes 300. scaleFactor replaces rowScale
     * whenever it is not 1.0, so 300 at 0.85 gives 255. Unset or zero rows use defaultRowHeight;
     * rows outside the array always use rowScale.
     */
    @Override
    double getRowHeight(final int row) {
        if (row < 0 || row >= this.rowHeights.length) {
            return this.rowScale * this.defaultRowHeight;
        }
        double scale = this.rowScale;
        if (this.scaleFactor != 1.0) {
            scale = this.scaleFactor;
        }
        final double h = this.rowHeights[row] * 20.0f;
        if (h > 0.0) {
            return h * scale;
        }
        return scale * this.defaultRowHeight;
    }

    /**
     * Reads the element slot but only logs; all the work happens when elements end.
     */
    @Override
    public void onStart(final SaxContentHandler callbacks) {
        final ElementSlot slot = callbacks.getAncestor(0);
        final int elementId = slot.offset;
        DebugLog2.logMessage(2, "ParseSheet: Unknown Element\n");
    }

    /**
     * Builds the table box for one cell: style and padding, fill, style borders, optional
     * gridlines, width, height and merge framing. It then adds the box to the output and marks a
     * cell as started.
     */
    @Override
    void writeCell(final Object cell, final Object format) throws ParseException2 {
        PlaceholderHandler c = null;
        CellFormat fmt = null;
        if (cell != null && cell instanceof PlaceholderHandler) {
            c = (PlaceholderHandler)cell;
        }
        if (format != null && format instanceof CellFormat) {
            fmt = (CellFormat)format;
        }
        final LayoutBlock block = new LayoutBlock();
        this.applyCellStyle(fmt, block);
        this.applyFill(fmt, block);
        this.applyCellBorders(fmt, block);
        // With printed gridlines every side gets a box edge. Inner lines of width 3.6 are added
        // only when the fill end color is -1 or 16777215. Edges on the first or last row or column
        // get width 8 instead.
        if (this.printBorders) {
            for (int ii = 0; ii < 4; ++ii) {
                if (block.borders[ii] == null) {
                    block.borders[ii] = new BorderSegment();
                }
                if (block.endOffset == -1 || block.endOffset == 16777215) {
                    block.borders[ii].type = this.mergeBorderType(block.borders[ii].type, 1);
                    block.borders[ii].width = 3.6;
                    block.borders[ii].colorIndex = 0;
                }
            }
            if (this.currentRow == 0 || this.currentRow == this.firstRow) {
                block.borders[0].type = this.mergeBorderType(block.borders[0].type, 1);
                block.borders[0].width = 8.0;
                block.borders[0].colorIndex = 0;
            }
            if (this.currentRow == this.lastRow) {
                block.borders[2].type = this.mergeBorderType(block.borders[2].type, 1);
                block.borders[2].width = 8.0;
                block.borders[2].colorIndex = 0;
            }
            if (this.currentCol == 0 || this.currentCol == this.firstCol) {
                block.borders[1].type = this.mergeBorderType(block.borders[1].type, 1);
                block.borders[1].width = 8.0;
                block.borders[1].colorIndex = 0;
            }
            if (this.currentCol == this.lastCol) {
                block.borders[3].type = this.mergeBorderType(block.borders[3].type, 1);
                block.borders[3].width = 8.0;
                block.borders[3].colorIndex = 0;
            }
        }
        // The width comes from the cell's own column. The last cell of a merged row is measured
        // from the region's start column.
        double width = 0.0;
        int col = this.currentCol;
        RowCursor cellref = null;
        if (c != null) {
            cellref = this.parseCellRef(c.relId);
            col = cellref.columnBlock;
        }
        final TableCell2 region = this.findMergedRegion(cellref);
        if (c != null && region != null && region.merged && cellref.columnBlock == region.colEnd) {
            col = region.colStart;
        }
        width = this.getColumnWidth(col);
        block.height = this.getRowHeight(this.currentRow);
        // A merged region's width is the sum of all its columns; for example 900 + 1000 + 840
        // gives 2740.
        if (region != null) {
            block.frameIndex = region.mergeId;
            width = 0.0;
            for (int i = region.colStart; i <= region.colEnd; ++i) {
                width += this.getColumnWidth(i);
            }
            if (region.merged) {
                if (block != null && fmt != null && fmt.borderId != null) {
                    final long borderIndex = fmt.borderId;
                    final CellBorder border = (CellBorder)this.workbook.styleData.fillChild.items.get((int)borderIndex);
                    this.applyBorder(border.right, block.borders[3]);
                }
                if (this.printBorders && region.colEnd == this.spanEnd) {
                    block.borders[3].type = this.mergeBorderType(block.borders[3].type, 1);
                }
            }
            final LayoutBlock layoutBlock = block;
            layoutBlock.flags |= 0x4;
            // A region that spans several rows stores the sum of its row heights in its painter.
            // The box's frameType is set by position: 1 on the top row, 2 on middle rows and 3 on
            // the bottom row. These map to painter statuses 102, 101 and 103.
            if (region.rowStart != region.rowEnd) {
                double totalHeight = 0.0;
                for (int j = region.rowStart; j <= region.rowEnd; ++j) {
                    totalHeight += this.getRowHeight(j);
                }
                this.tableProps.painters[block.frameIndex].mergedHeight = totalHeight;
                if (this.currentRow == region.rowStart) {
                    block.frameType = 1;
                }
                else if (this.currentRow == region.rowEnd) {
                    block.frameType = 3;
                }
                else if (this.currentRow > region.rowStart && this.currentRow < region.rowEnd) {
                    block.frameType = 2;
                }
            }
            if (block.frameType == 1) {
                this.tableProps.painters[block.frameIndex].status = 102;
            }
            else if (block.frameType == 2) {
                this.tableProps.painters[block.frameIndex].status = 101;
            }
            else if (block.frameType == 3) {
                this.tableProps.painters[block.frameIndex].status = 103;
            }
            // currentCol moves to the region's last column, so the right-edge gridline test and
            // later lookups see the whole region.
            this.currentCol = region.colEnd;
        }
        block.width = width;
        DebugLog2.log(this.logLevel(2), " XParseSheet height = %f\n", block.height);
        this.out.addCell(block);
        this.cellStarted = true;
    }

    /**
     * Dispatches on the element that just ended. The settings object (476) and the worksheet body
     * (2069) each run the full layout, with the other argument null.
     */
    @Override
    public void onEnd(final SaxContentHandler callbacks) throws ParseException2 {
        final ElementSlot slot = callbacks.getAncestor(0);
        final int elementId = slot.offset;
        switch (elementId) {
            case 476: {
                final Relations settings = (Relations)slot.element;
                this.readSheetLayout(null, settings);
                break;
            }
            case 2069: {
                final WorksheetBody data = (WorksheetBody)slot.element;
                this.readSheetLayout(data, null);
                break;
            }
            default: {
                DebugLog2.logMessage(this.logLevel(1), "ParseSheet: Unknown Element\n");
                break;
            }
        }
    }

    /**
     * Converts the EMU offset back by integer division by 635, dropping any remainder. For
     * 2,120,910 EMU it returns 3340.
     */
    public int columnWidthPx(final int column, final int offset, final boolean postOffset) {
        final int emusPerPoint = 635;
        final int emus = this.columnOffsetEmu(column, offset, postOffset);
        return emus / emusPerPoint;
    }

    public int rowHeightPx(final int row, final int offset, final boolean postOffset) {
        final int emusPerPoint = 635;
        final int emus = this.rowOffsetEmu(row, offset, postOffset);
        return emus / emusPerPoint;
    }

    /**
     * Sums the widths of all columns left of the given one, adds the left margin and multiplies by
     * 635 EMU per twip. With scale set, the offset is multiplied by 9525 EMU per pixel. For
     * example, column 2 with widths 900 and 1000 and a margin of 1440 gives 3340 * 635 =
     * 2,120,900, plus an offset of 10 gives 2,120,910.
     */
    public int columnOffsetEmu(final int column, final int offset, final boolean scale) {
        final int emusPerPoint = 635;
        DebugLog2.log(this.logLevel(1), "scaleW: colum = %d, %d\n", column, offset);
        double colLeft = 0.0;
        for (int c = 0; c < column; ++c) {
            colLeft += this.getColumnWidth(c);
        }
        double offsetTwips = offset * this.scaleFactor;
        if (scale) {
            offsetTwips = offset * this.scaleFactor * 9525.0;
        }
        DebugLog2.log(this.logLevel(2), "col %d left/width=%f/%f ", column, colLeft, this.getColumnWidth(column));
        DebugLog2.log(this.logLevel(2), " ticks/offset=%.0f/%f\n", offset, offsetTwips);
        colLeft += this.pageLayout.leftMarginFor(0);
        final double totalEmus = colLeft * emusPerPoint + offsetTwips;
        return MathUtil.roundToInt(totalEmus);
    }

    /**
     * Sums the heights of all rows above the given one, adds the top margin and converts with the
     * same factors as columnOffsetEmu. For example, rows of 300 and 300 with a margin of 1440 and
     * no offset give 2040 * 635 = 1,295,400.
     */
    public int rowOffsetEmu(final int row, final int offset, final boolean scale) {
        final int emusPerPoint = 635;
        DebugLog2.log(this.logLevel(2), "scaleH: row = %d.%d\n", row, offset);
        double rowTop = 0.0;
        for (int i = 0; i < row; ++i) {
            rowTop += this.getRowHeight(i);
        }
        double offsetTwips = offset * this.scaleFactor;
        if (scale) {
            offsetTwips = offset * this.scaleFactor * 9525.0;
        }
        DebugLog2.log(this.logLevel(2), "row %d top/height=%f/%f ", row, rowTop, this.getRowHeight(row));
        DebugLog2.log(this.logLevel(2), " ticks/offset=%.0f/%f\n", offset, offsetTwips);
        rowTop += this.pageLayout.topMarginFor(0);
        final double totalEmus = rowTop * emusPerPoint + offsetTwips;
        return MathUtil.roundToInt(totalEmus);
    }
}
