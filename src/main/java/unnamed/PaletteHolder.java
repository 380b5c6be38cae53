/*
 * Pairs two mutable row cursors with a fixed owning sheet parser.
 */
package unnamed;

public class PaletteHolder {
    public RowCursor first;
    public RowCursor second;
    final SheetParser owner;

    public PaletteHolder(SheetParser owner) {
        this.owner = owner;
    }
}
