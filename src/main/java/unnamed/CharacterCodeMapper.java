/*
 * Translates short numeric codes through two parallel lookup tables and builds paper-sized glyph
 * entries for the codes it supports. mapCode searches fromCodes and returns the toCodes entry at
 * the same index, or 2 when nothing matches. createItem looks up a paper size for a code and turns
 * its width and height into two rectangles scaled by 1200, one upright and one with the dimensions
 * swapped.
 */
package unnamed;

public class CharacterCodeMapper
    extends Graphics2
{
    // Codes looked up by mapCode; each entry pairs by index with toCodes.
    private static final short[] fromCodes = {
        1,
        5,
        9,
        7,
        4,
        8,
        12,
        13,
        11,
        93,
        70,
        88,
        14,
        6,
        20,
        37,
        28,
        27
    };
    /**
     * Entries pair by index with fromCodes, so both arrays must keep the same length and order; 9,
     * 14 and 6 all map to 2, the same value mapCode returns for an unknown code.
     */
    private static final short[] toCodes = {
        0,
        1,
        2,
        3,
        4,
        5,
        10,
        11,
        16,
        20,
        17,
        18,
        2,
        2,
        6,
        7,
        8,
        9
    };

    /**
     * The first match wins, so with duplicates the earlier entry is used; for example 93 gives 20,
     * while 50 is not listed and gives 2.
     */
    public static int mapCode(int code) {
        for (int i = 0; i < fromCodes.length; i++) {
            if (code == fromCodes[i]) {
                return toCodes[i];
            }
        }
        return 2;
    }
    
    @Override
    public final GlyphEntry createItem(short code) {
        GlyphEntry rv = null;
        Dimensions paper = Measure.getPaperSize(code);
        // An unknown code has no paper size, and createItem then returns null.
        if (paper != null) {
            double w = paper.getWidthAt(0);
            double h = paper.getHeightAt(0);
            int w72 = (int) Math.round(w * 72.0);
            int h72 = (int) Math.round(h * 72.0);
            // For example a width of 8.5 becomes 10200 here.
            int w1200 = (int) Math.round(w * 1200.0);
            int h1200 = (int) Math.round(h * 1200.0);
            // The second rectangle swaps width with height and 216 with 200, so it describes the
            // same paper turned on its side.
            rv = new GlyphEntry(
                    code, 
                    null,
                    1200,
                    this.makeRect(w1200, h1200, 200, 216),
                    this.makeRect(h1200, w1200, 216, 200));
        }
        return rv;
    }

    @Override
    protected short[] supportedIds() {
        // The static array itself is returned, so writing into it would also change what mapCode
        // finds.
        return fromCodes;
    }

}
