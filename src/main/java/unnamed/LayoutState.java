/*
 * Per-cell layout record tied to one Grid. The row, column and span fields start at -1 to mark
 * them unset.
 */
package unnamed;

class LayoutState {

    boolean clipped;
    int type;
    boolean merged;
    final Grid g;
    int startRow, endRow;
    int startCol, endCol;
    int span;

    LayoutState(Grid g) {
        this.g = g;
        this.startRow = -1;
        this.endRow = -1;
        this.startCol = -1;
        this.endCol = -1;
        this.span = -1;
    }
}
