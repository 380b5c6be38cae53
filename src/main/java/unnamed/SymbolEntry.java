/*
 * Holds a font face, a cmap table and a character, each returned by a getter; no setter changes
 * them after construction.
 */
package unnamed;

public class SymbolEntry {
    private final FontFace primary;
    private CmapTable secondary;
    private final char symbol;

    public SymbolEntry(FontFace font, CmapTable cmap, char symbol) {
        this.primary = font;
        this.secondary = cmap;
        this.symbol = symbol;
    }

    public FontFace getPrimary() {
        return this.primary;
    }

    public CmapTable getSecondary() {
        return this.secondary;
    }

    public char getChar() {
        return this.symbol;
    }
}
