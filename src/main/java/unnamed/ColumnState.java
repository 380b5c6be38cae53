/*
 * One sheet column as its column-info record gives it: its width (lastValue) and whether it is
 * hidden (changed), and its index once the hidden columns before it are left out (lastIndex).
 */
package unnamed;

class ColumnState {
    final XlsSheetConverter owner;
    double lastValue;
    boolean changed;
    int lastIndex;

    ColumnState(XlsSheetConverter owner) {
        this.owner = owner;
    }
}
