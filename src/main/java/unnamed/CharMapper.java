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
}
