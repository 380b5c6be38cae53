/*
 * Looks a character up in a format 4 cmap held in a TextRecord as TrueTypeLoader fills it (kind the
 * segment count, bufB the end codes, bufA the start codes, bufC the deltas, bufD the range offsets
 * followed by the glyph id array) and gives its glyph id, 0 when the font has none.
 */
package unnamed;

public class CharMapper {

    public static int mapChar(TextRecord cmap, char c) {
        for (int seg = 0; seg < cmap.kind; seg++) {
            if (c > cmap.bufB[seg]) continue;
            if (c < cmap.bufA[seg]) return 0;
            int rangeOffset = cmap.bufD[seg];
            if (rangeOffset == 0) return (c + cmap.bufC[seg]) & 0xffff;
            // The offset counts bytes from the segment's own range offset entry.
            int index = seg + rangeOffset / 2 + (c - cmap.bufA[seg]);
            if (index >= cmap.bufD.length || cmap.bufD[index] == 0) return 0;
            return (cmap.bufD[index] + cmap.bufC[seg]) & 0xffff;
        }
        return 0;
    }

    /**
     * The other way round: for each glyph id below count, the lowest character that the map
     * gives it, 0 for a glyph that no character reaches.
     */
    public static int[] mapCodes(TextRecord cmap, int count) {
        int[] codes = new int[count];
        for (int seg = 0; seg < cmap.kind; seg++) {
            for (int c = cmap.bufA[seg]; c <= cmap.bufB[seg] && c < 0xffff; c++) {
                int glyph = mapChar(cmap, (char) c);
                if (glyph > 0 && glyph < count && codes[glyph] == 0) {
                    codes[glyph] = c;
                }
            }
        }
        return codes;
    }
}
