/*
 * The format 4 character-to-glyph map of a font as a font writer puts it into a 'cmap' table:
 * twice the segment count, the binary-search fields, and the end codes, start codes, deltas and
 * range offsets of the segments, taken from a parsed format 4 map. glyphCount is the number of
 * glyphs that the map may point at.
 */
package unnamed;

public class CharMap2 {
    public final int segCountX2;
    public final int searchRange;
    public final int entrySelector;
    public final int rangeShift;
    public final char[] endCodes;
    public final char[] startCodes;
    public final char[] idDelta;
    public final char[] idRangeOffset;
    public final int glyphCount;

    public CharMap2(GlyphMetrics metrics, int glyphCount) {
        this.segCountX2 = metrics.segCount * 2;
        this.searchRange = metrics.searchRange;
        this.entrySelector = metrics.entrySelector;
        this.rangeShift = metrics.rangeShift;
        this.endCodes = metrics.endCodes;
        this.startCodes = metrics.startCodes;
        this.idDelta = metrics.idDelta;
        this.idRangeOffset = metrics.idRangeOffset;
        this.glyphCount = glyphCount;
    }
}
