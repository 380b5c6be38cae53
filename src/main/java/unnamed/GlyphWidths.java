/*
 * Loads per-glyph advance widths together with a character-to-glyph map and answers width queries
 * for single characters. A query maps the char to a glyph index through the cmap, clamps it and
 * reads the short width at that index. A CodeMap built from the same cmap is created lazily and
 * cached. Equality and hashing use the cmap and the width array contents.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class GlyphWidths {
    private CodeMap glyphMetrics;
    private final FormatFourCmap charMapData;
    private final short[] widthTable;

    /**
     * Stream layout is read in order: the cmap first, then an int count, then that many shorts; a
     * null stream throws IOException instead.
     */
    public static final GlyphWidths load(InputStream in) throws IOException {
        if (in != null) {
            FormatFourCmap charMapData2 = new FormatFourCmap();
            charMapData2.read(in);
            DataReader r = new DataReader(in);
            int numWidths = r.readInt();
            short[] widthTable2 = new short[numWidths];
            r.readShorts(widthTable2);
            return new GlyphWidths(charMapData2, widthTable2);
        }
        throw new IOException();
    }

    public GlyphWidths(FormatFourCmap charMapData2, short[] widthTable2) {
        this.charMapData = charMapData2;
        this.widthTable = widthTable2;
    }

    public boolean containsChar(char uniChar) {
        // Glyph index 0 is taken to mean the char is not mapped.
        return this.charMapData.findCharIndex(uniChar) != 0;
    }

    public int getGlyphIndex(char uniChar) {
        // Clamps into 0..length inclusive, so for a 10-entry table an index of 15 becomes 10, one
        // past the end.
        return Math.max(Math.min(this.charMapData.findCharIndex(uniChar), this.widthTable.length), 0);
    }

    public int getWidth(char uniChar) {
        int glyphIndex = getGlyphIndex(uniChar);
        // That clamped 10 lands here and falls back to entry 0 after a warning, so unmapped or
        // out-of-range chars get glyph 0's width.
        if (glyphIndex >= this.widthTable.length || glyphIndex < 0) {
            Logger2.warn("Missing width for unicode character");
            glyphIndex = 0;
        }
        return this.widthTable[glyphIndex];
    }

    public CodeMap getMetrics() {
        // Built on first call and reused afterwards; its size argument is one more than the width
        // count.
        if (this.glyphMetrics == null) {
            this.glyphMetrics = new CodeMap(this.charMapData, this.widthTable.length + 1);
        }
        return this.glyphMetrics;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GlyphWidths)) {
            return false;
        }
        GlyphWidths glyphWidths = (GlyphWidths) obj;
        // Compares widths by content, not by array identity, matching the Arrays.hashCode used
        // below.
        if (this.charMapData.equals(glyphWidths.charMapData) && Arrays.equals(this.widthTable, glyphWidths.widthTable)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int charMapHash;
        FormatFourCmap formatFourCmap = this.charMapData;
        int widthTableHash = 0;
        if (formatFourCmap != null) {
            charMapHash = formatFourCmap.hashCode();
        } else {
            charMapHash = 0;
        }
        short[] sArr = this.widthTable;
        if (sArr != null) {
            widthTableHash = Arrays.hashCode(sArr);
        }
        return charMapHash ^ widthTableHash;
    }

    public short[] getWidthTable() {
        return this.widthTable;
    }
}
