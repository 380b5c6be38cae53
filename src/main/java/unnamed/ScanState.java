/*
 * Mutable scan position with offsets, index bounds, row, column, visibility and a border style.
 * copy() gives an independent snapshot, so a scan can branch without changing the original state.
 */
package unnamed;

public class ScanState
{
    int startOffset;
    int endOffset;
    int flags;
    boolean visible;
    int leftIndex;
    int rightIndex;
    int topIndex;
    int bottomIndex;
    int spanIndex;
    int row;
    int column;
    BorderFlags borders;

    public ScanState()
    {
        // endOffset and the right, top, bottom and span indexes start at -1, and startOffset,
        // leftIndex, row and column start at 0. The top, left and right borders are drawn, and the
        // bottom border keeps the BorderFlags default.
        this.startOffset = 0;
        this.endOffset = -1;
        this.flags = 0;
        this.visible = true;
        this.leftIndex = 0;
        this.rightIndex = -1;
        this.topIndex = -1;
        this.bottomIndex = -1;
        this.spanIndex = -1;
        this.row = 0;
        this.column = 0;
        this.borders = new BorderFlags();
        this.borders.drawTop = true;
        this.borders.drawLeft = true;
        this.borders.drawRight = true;
    }

    /**
     * The borders are duplicated, so changing the copy's borders leaves the source's untouched;
     * every other field is a primitive. A null state, or state with null borders, throws
     * NullPointerException.
     */
    public ScanState(ScanState state)
    {
        this.row = state.row;
        this.column = state.column;
        this.borders = state.borders.duplicate();
        this.startOffset = state.startOffset;
        this.endOffset = state.endOffset;
        this.flags = state.flags;
        this.leftIndex = state.leftIndex;
        this.rightIndex = state.rightIndex;
        this.topIndex = state.topIndex;
        this.bottomIndex = state.bottomIndex;
        this.spanIndex = state.spanIndex;
        this.visible = state.visible;
    }

    public ScanState copy()
    {
        return new ScanState(this);
    }
}
