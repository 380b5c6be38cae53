/*
 * A font's character to glyph map in the arrays of a format 4 cmap table (segment count doubled;
 * search range, entry selector and range shift as flags A to C; end codes, start codes, deltas and
 * range offsets as buffers A to D), with the number of glyphs that it may name.
 */
package unnamed;

public class CodeMap {
    public int doubledKind;
    public int flagsA;
    public int flagsB;
    public int flagsC;
    public char[] bufA;
    public char[] bufB;
    public char[] bufC;
    public char[] bufD;
    public int offset;
    public int numGlyphs;
    private FormatFourCmap cmap;

    public CodeMap() {
    }

    public CodeMap(FormatFourCmap cmap, int numGlyphs) {
        this.cmap = cmap;
        this.numGlyphs = numGlyphs;
        this.doubledKind = cmap.segCount * 2;
        this.flagsA = cmap.searchRange;
        this.flagsB = cmap.entrySelector;
        this.flagsC = cmap.rangeShift;
        this.bufA = cmap.endCode;
        this.bufB = cmap.startCode;
        this.bufC = cmap.idDelta;
        this.bufD = cmap.idRangeOffset;
    }

    /** The glyph of a character, or 0 (the missing glyph) when it has none or is out of range. */
    public int getGlyphIndex(char c) {
        if (cmap == null) {
            return 0;
        }
        int glyph = cmap.findCharIndex(c);
        return (glyph > 0 && glyph < numGlyphs) ? glyph : 0;
    }

    public boolean hasChar(char c) {
        return getGlyphIndex(c) != 0;
    }
}
