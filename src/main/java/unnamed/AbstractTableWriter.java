/*
 * Lays spreadsheet cells out as a table written to a ReplayBuffer. sendCell moves a row and column
 * cursor from the origin (firstRow, firstCol) to each requested cell. On the way it writes empty
 * cells and row breaks, has the subclass's writeCell fill each cell, and closes each cell with
 * finishCellContent. scaleColumn and scaleRow turn a cell index plus a fractional offset into page
 * coordinates, record the extents reached and lower the origin. The cursor takes whatever origin
 * those calls have left when sendCell first runs. Merged ranges in mergedCells become painters in
 * prepareRenderers and are looked up by findCell.
 */
package unnamed;

import java.util.Vector;

public abstract class AbstractTableWriter {


    /**
     * Sink for every table, row, cell and text call; it must be set before sendCell,
     * finishCellContent, measureString or heightOf run.
     */
    ReplayBuffer out;
    DocumentContext context;
    int cellCount;
    public Vector fonts;
    /**
     * Bit 2 switches the debug log lines on through logLevelFor.
     */
    int flags = 0;
    /**
     * Subtracted from the widest digit in maxDigitWidth.
     */
    double widthPadding = 0.5;
    double rowScale = 0.98;
    int maxCells = 1012;
    public PageLayout pageLayout = new PageLayout();
    public NumberFormatTable styleCache = new NumberFormatTable();
    double defaultCellWidth = 120.0;
    /** Row height in twips when a row sets none, and the width of a digit in the default font. */
    double defaultRowHeight = 255.0;
    double charWidth;
    /** Set once the current cell has been written; counts of merged ranges read so far. */
    boolean cellWritten;
    int mergedCellCount;
    double pageWidth = 720.0;
    double pageHeight = 640.0;
    /**
     * Inclusive band of rows whose TableRow gets forceShow; the default -1 to -1 matches no
     * non-negative row.
     */
    int rangeStart = -1;
    int rangeEnd = -1;
    /**
     * Set by the first sendCell call, which opens the table and its first row.
     */
    boolean tableStarted = false;
    boolean cellStarted = false;
    /**
     * Raised whenever a row opens; the next finishCellContent writes one paragraph and lowers it,
     * so only a row's first cell gets that paragraph.
     */
    boolean needsParagraph = true;
    /**
     * Largest coordinates returned so far by scaleRow and scaleColumn.
     */
    double maxHeight = 0.0;
    double maxWidth = 0.0;
    int defaultAlignment = 0;
    /**
     * Origin of the cursor; only scaleRow and scaleColumn change these, and only downward.
     */
    int firstRow = 0;
    int reservedI = 0;
    int firstCol = 0;
    /**
     * Every row that sendCell passes over is padded with empty cells up to this column.
     */
    int lastCol = 0;
    int lastRow = 0;
    int currentRow = 0;
    int currentCol = 0;
    /**
     * One past the highest row and column index given to scaleRow and scaleColumn.
     */
    int rowExtent = 0;
    int colExtent = 0;
    ExcelNumberFormat numberFormat = null;
    TableLayout tableProps = new TableLayout();
    LayoutBlock currentBlock = new LayoutBlock();
    CellAlignment currentPara = new CellAlignment();
    private TableRow tableRow = new TableRow();
    /**
     * Fixed 1000 slots; only the first mergedCellCount are read.
     */
    TableCell2[] mergedCells = new TableCell2[1000];

    /**
     * With flags = 2 the bit test passes and the level is 2; with flags = 0 it is 0.
     */
    private int logLevelFor(int bit) { return (this.flags & bit) != 0 ? 2 : 0; }
    /**
     * Inclusive at both ends.
     */
    private boolean inColumnRange(int i) { return i >= this.rangeStart && i <= this.rangeEnd; }
    abstract boolean isCustomHeight(int m);
    abstract double getColumnWidth(int i);
    abstract double getRowHeight(int i);

    /**
     * Row bounds are stored one higher than the cell's and column bounds unchanged; for example
     * rowStart 2, rowEnd 4 gives painter rows 3 to 5. Each mergeId must be below mergedCellCount +
     * 1 or the store throws ArrayIndexOutOfBoundsException.
     */
    public void prepareRenderers() {
        // Sized one past mergedCellCount; each renderer is stored under its cell's mergeId, not
        // under the loop index, so slots no cell maps to stay null.
        this.tableProps.painters = new RowSpan[this.mergedCellCount + 1];
        for (int i = 0; i < this.mergedCellCount; i++) {
            TableCell2 cell = this.mergedCells[i];
            RowSpan renderer = this.tableProps.createPainter();
            renderer.firstRow = cell.rowStart + 1;
            renderer.lastRow = cell.rowEnd + 1;
            renderer.firstColumn = cell.colStart;
            renderer.lastColumn = cell.colEnd;
            this.tableProps.painters[cell.mergeId] = renderer;
            // A cell whose colStart and colEnd differ covers more than one column, so it is
            // marked merged.
            if (cell.colStart != cell.colEnd) {
                cell.merged = true;
            }
        }
    }

    /**
     * Closes the cell at the cursor. In a row's first cell it first writes a paragraph holding an
     * empty Arial run and a bookmark. It then resets numberFormat and cellStarted so that the next
     * cell starts fresh.
     */
    void finishCellContent() throws ParseException2 {
        if (this.needsParagraph) {
            DebugLog2.logMessage(logLevelFor(2), ">Para\n");
            DebugLog2.addIndent(2, 4);
            this.out.startParagraph(this.currentPara);
            DebugLog2.log(logLevelFor(2), "[%s]\n", "");
            TextStyle2 font = new TextStyle2(this.context);
            font.name = "Arial";
            font.rawSize = 0;
            this.out.addText("", font);
            this.out.addBookmark();
            DebugLog2.addIndent(2, -4);
            this.needsParagraph = false;
        }
        this.out.startNestedTable();
        this.numberFormat = null;
        this.cellStarted = false;
    }

    /**
     * Returns a new array of the requested size with the old elements at the front; for example
     * String[3] resized to 5 keeps three entries and adds two nulls. Other array types come back
     * unchanged, and a size below the old length throws IndexOutOfBoundsException.
     */
    public Object resizeArray(Object arr, int size) {
        if (arr instanceof String[]) {
            String[] result = new String[size];
            String[] src = (String[]) arr;
            System.arraycopy(src, 0, result, 0, src.length);
            arr = result;
        } else if (arr instanceof IntDoubleStore[]) {
            IntDoubleStore[] stores = new IntDoubleStore[size];
            IntDoubleStore[] srcStores = (IntDoubleStore[]) arr;
            System.arraycopy(srcStores, 0, stores, 0, srcStores.length);
            arr = stores;
        }
        return arr;
    }

    /**
     * Builds a fresh formatter on every call, sharing only styleCache.
     */
    public String formatNumber(double val, int numFlag, String patStr) {
        return new ExcelNumberFormat(null, this.styleCache, val, numFlag, patStr).format();
    }

    /**
     * Example: with origin (0,0), lastCol 2 and the cursor at (0,0), sendCell(1,1) closes (0,0)
     * and pads (0,1) and (0,2). It then ends row 0, opens row 1 and writes an empty cell at (1,0).
     * Finally it closes that cell and writes the content at (1,1).
     */
    void sendCell(int row, int col, Object xLeft, Object xRight) throws ParseException2 {
        // The first call marks the table floating and opens it through startCell. It then opens
        // the first row with its height, custom-height flag and alignment.
        if (!this.tableStarted) {
            DebugLog2.logMessage(logLevelFor(2), ">Table [sendCell]\n");
            DebugLog2.addIndent(2, 4);
            this.tableProps.floating = true;
            this.out.startCell(this.tableProps);
            this.tableRow = new TableRow();
            this.tableRow.alignment = this.defaultAlignment;
            if (inColumnRange(this.currentRow)) {
                this.tableRow.forceShow = true;
            }
            this.tableRow.height = getRowHeight(this.currentRow);
            this.tableRow.dirty = isCustomHeight(this.currentRow);
            this.out.addRow(this.tableRow);
            this.needsParagraph = true;
            this.tableStarted = true;
            // From here on the cursor starts at the origin held in firstRow and firstCol, not at
            // zero.
            this.currentRow = this.firstRow;
            this.currentCol = this.firstCol;
        }
        if (!this.cellStarted) {
            // The content goes here only if the target is (0,0) or the origin; otherwise the cell
            // at the cursor is written empty.
            if ((row == 0 && col == 0) || (col == this.firstCol && row == this.firstRow)) {
                writeCell(xLeft, xRight);
            } else {
                writeCell(null, null);
            }
        }
        // Moving down first closes the current cell and steps past it, so padding begins at the
        // next column.
        if (this.currentRow < row) {
            finishCellContent();
            this.currentCol++;
            // Every row passed over is first padded out to lastCol with empty cells and then
            // closed, so each row reaches the same width.
            while (this.currentRow < row) {
                while (this.currentCol <= this.lastCol) {
                    writeCell(null, null);
                    finishCellContent();
                    this.currentCol++;
                }
                // Called once for each row passed, after its padding and before the next addRow.
                this.out.startTable();
                this.currentRow++;
                this.tableRow = new TableRow();
                this.tableRow.alignment = this.defaultAlignment;
                if (inColumnRange(this.currentRow)) {
                    this.tableRow.forceShow = true;
                }
                this.tableRow.height = getRowHeight(this.currentRow);
                this.tableRow.dirty = isCustomHeight(this.currentRow);
                this.out.addRow(this.tableRow);
                this.needsParagraph = true;
                this.currentCol = this.firstCol;
            }
            // The cursor now sits at firstCol of the target row, and that cell gets the content
            // only when col is 0.
            if (col == 0) {
                writeCell(xLeft, xRight);
            } else {
                writeCell(null, null);
            }
        }
        // Moves right, closing each cell before writing the next. Only the cell that lands on col
        // gets the content.
        while (this.currentCol < col) {
            finishCellContent();
            this.currentCol++;
            if (this.currentCol == col) {
                writeCell(xLeft, xRight);
            } else {
                writeCell(null, null);
            }
        }
    }

    /**
     * Writes the cell at the cursor; xLeft and xRight come only with the target cell and are null
     * for padding cells.
     */
    abstract void writeCell(Object xLeft, Object xRight) throws ParseException2;

    /**
     * Applies the style to out, then sums per-character advances, which re-apply the font each
     * time; an empty string gives 0.0.
     */
    public double measureString(TextStyle2 fontRun, String str) throws ParseException2 {
        this.out.applyStyle(fontRun);
        double total = 0.0;
        for (int i = 0; i < str.length(); i++) {
            total += measureChar(fontRun, str.charAt(i));
        }
        return total;
    }

    /**
     * On a conversion failure the character counts as 0.0 wide, so the sum comes out short rather
     * than throwing.
     */
    public double measureChar(TextStyle2 fontRun, char c) {
        try {
            applyFont(fontRun);
            return fontRun.charAdvance(c);
        } catch (ParseException2 ce) {
            DebugLog2.logMessage(2, "setFont conversion Exception.\n");
            return 0.0;
        }
    }

    /**
     * Binds fontRun to the context's writer and context. If a fresh style accepts fontRun's font
     * spec, fontRun is copied; otherwise the fresh style takes fontRun's settings. Failures are
     * only logged.
     */
    public void applyFont(TextStyle2 fontRun) {
        try {
            TextStyle2 fr = new TextStyle2(this.context);
            fontRun.painter = this.context.writer;
            fontRun.context = this.context;
            if (fr.applyFontSpec(fontRun)) {
                fontRun.copy();
            } else {
                fr.copyStyleFrom(fontRun);
            }
        } catch (ParseException2 ce) {
            DebugLog2.logMessage(2, "setFont conversion Exception.\n");
        }
    }

    /**
     * Offset is in 1024ths of the column's width. Example: widths 100 each, colIdx 2, offset 512
     * and a left margin of 50 give 50 + 200 + 50 = 300.
     */
    public int scaleColumn(int colIdx, int offset) {
        DebugLog2.log(logLevelFor(2), "scaleW: colum = %d, %d\n", colIdx, offset);
        double left = 0.0;
        for (int i = 0; i < colIdx; i++) {
            left += getColumnWidth(i);
        }
        // firstCol only ever moves down here, so it tracks the smallest column seen; later row
        // padding starts from it.
        if (colIdx < this.firstCol) {
            this.firstCol = colIdx;
        }
        double widthOffset = (getColumnWidth(colIdx) * offset) / 1024.0;
        DebugLog2.log(logLevelFor(2), "col %d left/width=%f/%f ", colIdx, left, getColumnWidth(colIdx));
        DebugLog2.log(logLevelFor(2), " ticks/offset=%f/%f\n", offset, widthOffset);
        int res = MathUtil.roundToInt(this.pageLayout.leftMarginFor(0) + left + widthOffset);
        this.maxWidth = Math.max(res, this.maxWidth);
        this.colExtent = Math.max(colIdx + 1, this.colExtent);
        return res;
    }

    /**
     * Offset is in 256ths of the row's height. Example: heights 20 each, rowIdx 3, offset 128 and
     * a top margin of 10 give 10 + 60 + 10 = 80.
     */
    public int scaleRow(int rowIdx, int offset) {
        DebugLog2.log(logLevelFor(2), "scaleH: row = %d.%d\n", rowIdx, offset);
        double top = 0.0;
        for (int i = 0; i < rowIdx; i++) {
            top += getRowHeight(i);
        }
        if (rowIdx < this.firstRow) {
            this.firstRow = rowIdx;
        }
        double heightOffset = (getRowHeight(rowIdx) * offset) / 256.0;
        DebugLog2.log(logLevelFor(2), "row %d top/height=%f/%f ", rowIdx, top, getRowHeight(rowIdx));
        DebugLog2.log(logLevelFor(2), " ticks/offset=%f/%f\n", offset, heightOffset);
        int res = MathUtil.roundToInt(this.pageLayout.topMarginFor(0) + top + heightOffset);
        this.maxHeight = Math.max(res, this.maxHeight);
        this.rowExtent = Math.max(rowIdx + 1, this.rowExtent);
        return res;
    }

    /**
     * Linear scan; null when no merged range covers the cell.
     */
    public TableCell2 findCell(int rowIdx, int colIdx) {
        for (int i = 0; i < this.mergedCellCount; i++) {
            TableCell2 cell = this.mergedCells[i];
            // Matches by inclusive ranges, using rowEnd as the last row and colStart to
            // colEnd as the column range; the first match in array order wins.
            if ((cell.rowStart <= rowIdx && rowIdx <= cell.rowEnd) && (cell.colStart <= colIdx && colIdx <= cell.colEnd)) {
                return cell;
            }
        }
        return null;
    }

    /**
     * If the font cannot be applied, max stays where it was, possibly 0.0, so the result can be
     * -widthPadding.
     */
    public double maxDigitWidth(TextStyle2 fontRun) {
        double max = 0.0;
        try {
            applyFont(fontRun);
            for (int i = 0; i < 10; i++) {
                double w = fontRun.charAdvance(Character.forDigit(i, 10));
                if (w > max) {
                    max = w;
                }
            }
        } catch (ParseException2 ce) {
            DebugLog2.logMessage(2, "getDefCharWidth conversion Exception.\n");
        }
        DebugLog2.log(logLevelFor(2), " max width = %f\n", max);
        return max - this.widthPadding;
    }

    public double widthOfW(TextStyle2 fontRun) {
        return measureChar(fontRun, 'w');
    }

    /**
     * The style is applied to out before its height is read.
     */
    public double heightOf(TextStyle2 fontRun) throws ParseException2 {
        this.out.applyStyle(fontRun);
        return fontRun.height();
    }
}
