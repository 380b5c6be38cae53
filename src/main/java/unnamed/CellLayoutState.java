/*
 * Mutable holder that pairs a StyleTable with a row and column range, a span count and
 * minimum/maximum flags; every range field and the span count start at -1.
 */
package unnamed;

class CellLayoutState
{

    int type;
    final StyleTable dimensions;
    int startRow;
    int startColumn;
    int endRow;
    int endColumn;
    int spanCount;
    boolean hasMinimum, hasMaximum;

    CellLayoutState(StyleTable m)
    {
        dimensions = m;
        startRow = -1;
        startColumn = -1;
        endRow = -1;
        endColumn = -1;
        spanCount = -1;
    }
}
