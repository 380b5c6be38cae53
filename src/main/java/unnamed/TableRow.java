/*
 * Lays out one table row of LayoutBlock cells. layout can first widen overflowing cells over empty
 * neighbours, then paints each cell in turn while moving the x position right. Other methods pick
 * cells for a split, collect cells not yet laid out, and report emptiness or visibility. The span
 * logic marks cells through layoutFlags bits and sets a type-0 border on the edge between a cell
 * and each neighbour it spans over.
 */
package unnamed;

import java.util.Vector;

/**
 * A table row of the binary Word, sheet and slide converters: a row layout with the row's own
 * settings (height rule, spacing, lock and show flags, grid span and column).
 */
public class TableRow extends ParagraphLayout
{
    public boolean keepLines;
    public boolean hasNext;
    public double minHeight;
    public double usedHeight;
    public int heightRule;
    public double leftSpace;
    public double topSpace;
    public boolean locked;
    public boolean forceShow;
    public boolean dirty;
    public int gridSpan;
    public int columnIndex;
    Vector22 location;

    /**
     * Starts with six fresh border segments and columnIndex -1.
     */
    public TableRow()
    {
        this.dirty = false;
        this.leftSpace = 0.0D;
        this.topSpace = 0.0D;

        this.borders = new BorderSegment[6];
        this.columnIndex = -1;
        for (int i = 0; i < 6; i++)
            this.borders[i] = new BorderSegment();
    }

    /**
     * Copies sizes, spacing, alignment, padding, flags, grid span and column, and replaces each
     * non-null border with its copy(). The new row gets an empty cell vector and new Margins, and
     * keepLines, hasNext and location are not copied.
     */
    public TableRow(TableRow other) {
        this.dirty = false;
        this.leftSpace = 0.0D;
        this.topSpace = 0.0D;

        this.borders = new BorderSegment[6];
        this.columnIndex = -1;
        this.height = other.height;
        this.minHeight = other.minHeight;
        this.width = other.width;
        this.usedHeight = other.usedHeight;
        this.heightRule = other.heightRule;
        this.dirty = other.dirty;
        this.leftSpace = other.leftSpace;
        this.topSpace = other.topSpace;
        this.alignment = other.alignment;
        this.cells = new Vector();
        this.margins = new Margins();
        for (int i = 0; i < other.borders.length; i++) {
            if (other.borders[i] != null)
                this.borders[i] = other.borders[i].copy();
        }
        this.paddingLeft = other.paddingLeft;
        this.paddingRight = other.paddingRight;
        this.paddingTop = other.paddingTop;
        this.paddingBottom = other.paddingBottom;
        this.locked = other.locked;
        this.forceShow = other.forceShow;
        this.gridSpan = other.gridSpan;
        this.columnIndex = other.columnIndex;
    }

    /**
     * Only cells with fragments, no frame, flag 0x2 set and flags 0x20 and 0x8 clear are
     * considered. When the measured d exceeds the cell width, or flag 0x40 is set, the first
     * fragment's paragraph alignment picks the walk: 2 walks left, 0 walks right, and 1 walks both
     * ways to (d + width) / 2. For example, d 300 and width 100 give a limit of 200. Cells that
     * fit get layoutFlags 0.
     */
    private void resolveCellSpans(DocumentContext context) {
        for (int i = 0; i < this.cells.size(); i++) {
            LayoutBlock cell = (LayoutBlock) this.cells.elementAt(i);
            if ((cell.fragments != null) && (cell.frameIndex == -1) && ((cell.flags & 0x2) != 0) && ((cell.flags & 0x20) <= 0) && ((cell.flags & 0x8) <= 0) && (!cell.fragments.isEmpty()))
            {
                int d = cell.countLines(context);
                if ((d > cell.width) || ((cell.flags & 0x40) != 0)) {
                    int paragraphAlignment = ((TextRun2)cell.fragments.elementAt(0)).paragraph.alignment;
                    if (paragraphAlignment == 2)
                    {
                        spanForward(context, cell, d);
                        cell.layoutFlags = 1;
                    } else if (paragraphAlignment == 0)
                    {
                        cell.layoutFlags = 2;
                        spanBackward(context, cell, d);
                    } else if (paragraphAlignment == 1)
                    {
                        if ((cell.flags & 0x40) > 0) {
                            cell.layoutFlags = 2;
                            cell.alignStart(context);
                        } else if (d != 0) {
                            double d1 = (d + cell.width) / 2.0D;
                            cell.layoutFlags = 4;
                            spanForward(context, cell, d1);
                            spanBackward(context, cell, d1);
                        }
                    }
                } else {
                    cell.layoutFlags = 0;
                }
            }
        }
    }

    /**
     * Walks left while the neighbour has no content, lacks bit 0x1 and the summed width is below
     * limit. Start width 100, limit 250, neighbours 80 and 80: the sum goes 180, then 260, and the
     * walk stops. Each step shares one type-0 border between index 1 of the cell and index 3 of
     * the neighbour, where a segment exists, and marks the passed cell 0x4. The cell where the
     * walk stops gets 0x2.
     */
    private void spanForward(DocumentContext context, LayoutBlock start, double limit)
    {
        double d = start.width;
        LayoutBlock block = start;
        while ((block.left != null) && ((block.left.empty()) || (block.left.countLines(context) == 0.0D)) && ((block.left.layoutFlags & 0x1) == 0) && (d < limit)) {
            BorderSegment border = new BorderSegment();
            border.type = 0;
            if (block.borders[1] != null)
                block.setBorder(1, border);
            if (block.left.borders[3] != null)
                block.left.setBorder(3, border);
            d += block.left.width;
            block.layoutFlags |= 4;
            block = block.left;
        }

        block.layoutFlags |= 2;
    }

    /**
     * Mirror of spanForward to the right, with border indexes 3 and 1 swapped and no 0x1 check.
     * The stopping cell gets 0x1, and also 0x8 when it has no right neighbour.
     */
    private void spanBackward(DocumentContext context, LayoutBlock start, double limit)
    {
        double d = start.width;
        LayoutBlock block = start;
        while ((block.right != null) && ((block.right.empty()) || (block.right.countLines(context) == 0.0D)) && (d < limit)) {
            BorderSegment border = new BorderSegment();
            border.type = 0;
            if (block.borders[3] != null)
                block.setBorder(3, border);
            if (block.right.borders[1] != null)
                block.right.setBorder(1, border);
            d += block.right.width;
            block.layoutFlags |= 4;
            block = block.right;
        }

        block.layoutFlags |= 1;
        if (block.right == null)
            block.layoutFlags |= 8;
    }

    /**
     * Takes cells whose index plus rowOffset reaches startIndex, up to limit cells; a limit of 0
     * or less means no cap. A framed cell whose RowSpan covers several rows sets rowOffset to that
     * span's lastRow for all later cells. With startIndex 3 and rowOffset 2, index 1 is included
     * because 3 > 1 + 2 is false. Returns null when the row has no cells.
     */
    public Vector selectCells(int startIndex, int limit, RowSpan[] metrics)
    {
        int size = this.cells.size();
        Vector selected = null;
        int rowOffset = 0;
        int count = 0;
        for (int index = 0; index < size; index++) {
            LayoutBlock cell = (LayoutBlock)this.cells.elementAt(index);
            boolean include = true;
            if (selected == null)
                selected = new Vector();
            if (cell.frameIndex != -1) {
                RowSpan rowMetrics = metrics[cell.frameIndex];
                if (rowMetrics.firstRow != rowMetrics.lastRow)
                    rowOffset = rowMetrics.lastRow;
            }
            if (startIndex > index + rowOffset)
                include = false;
            if (include) {
                selected.addElement(cell);
                count++;
            }
            if ((limit > 0) && (count >= limit)) {
                break;
            }
        }
        return selected;
    }

    /**
     * Gathers cells not yet laid out and stops right after the first one whose position (row,
     * column + number collected before it) the source reports as merged. Returns null when every
     * cell is laid out.
     */
    public Vector collectCells(CellSource source, int row, int column)
    {
        int i = 0;
        Vector collected = null;
        for (int j = 0; j < this.cells.size(); j++) {
            LayoutBlock cell = (LayoutBlock)this.cells.elementAt(j);
            if (!cell.laidOut) {
                if (collected == null)
                    collected = new Vector();
                collected.addElement(cell);
                if (source.isMergedAt(row, column + i)) {
                    return collected;
                }
                i++;
            }
        }
        return collected;
    }

    public void addCell(LayoutBlock cell, double x, double y) {
        cell.origin = new Vector22(x, y);
        this.cells.addElement(cell);
    }

    public void renderCells(DocumentContext context, CellSource source) throws ParseException2 {
        for (int i = 0; i < this.cells.size(); i++) {
            LayoutBlock cell = (LayoutBlock)this.cells.elementAt(i);
            cell.paintFrames(context, source);
        }
    }

    /**
     * Span resolution runs only with a nonzero splitMode and spanOverflowCells enabled in the
     * section. The caller's position is moved right by each cell's effective width. maxBottom
     * keeps the largest margins.y + margins.height, and usedHeight adds up the effective widths.
     */
    public void layout(DocumentContext context, CellSource source, Vector22 position) throws ParseException2 {
        if ((source.splitMode != 0) && (context.section.spanOverflowCells))
            resolveCellSpans(context);
        for (int i = 0; i < this.cells.size(); i++) {
            LayoutBlock cell = (LayoutBlock)this.cells.elementAt(i);
            cell.paintBlock(context, source, this, position);
            position.x += cell.getEffectiveWidth();
            double d = this.margins.y + this.margins.height;
            source.maxBottom = Math.max(source.maxBottom, d);
            this.usedHeight += cell.getEffectiveWidth();
        }
    }

    /**
     * A hidden row still counts as displayed when the source draws floating content, when
     * forceShow is set, or when splitMode is nonzero.
     */
    public boolean isDisplayed(CellSource source) {
        boolean displayed = !this.hidden;
        if (source.drawsFloating)
            displayed = true;
        if (this.forceShow)
            displayed = true;
        if (source.splitMode != 0)
            displayed = true;
        return displayed;
    }

    /**
     * A row with no cells is empty. Otherwise each non-empty cell must be blank: the first
     * non-empty cell that is not blank ends the loop with false.
     */
    public boolean empty() {
        boolean bool = true;
        if ((this.cells != null) && (this.cells.size() > 0)) {
            bool = true;
            for (int i = 0; i < this.cells.size(); i++) {
                LayoutBlock cell = (LayoutBlock)this.cells.elementAt(i);
                if (!cell.empty())
                    bool = false;
                if (!bool) {
                    bool = cell.isBlank();
                }
                if (!bool)
                    break;
            }
        }
        return bool;
    }

    public LayoutBlock lastCell() {
        int i = this.cells.size() - 1;
        if (i >= 0)
            return (LayoutBlock)this.cells.elementAt(i);
        return null;
    }

    /**
     * Counts the cells whose laidOut flag is set.
     */
    public int countHidden() {
        int i = 0;
        for (int j = 0; j < this.cells.size(); j++) {
            i = ((LayoutBlock)this.cells.elementAt(j)).laidOut ? i + 1 : i;
        }
        return i;
    }
}
