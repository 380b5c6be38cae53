/*
 * A fill pattern that a PostScript printer paints with: 256 image-mask tiles of 32 by 32 dots,
 * tile n covering about (n + 1) / 256 of its dots in an ordered dither, each defined once as
 * imagemasktile<n> when first used. A pattern colour space also holds one.
 */
package unnamed;

abstract class FillPattern {
    private static final int TILE_SIZE = 32;

    /** True while a tile's definition has yet to be written. */
    protected boolean[] tileLoaded = new boolean[256];
    protected String[] tileDefinitions = new String[256];
    /** The same tiles as bits: 32 rows of 32 dots a tile, the leftmost dot in bit 31. */
    int[] patternBits = new int[256 * TILE_SIZE];

    FillPattern() {
        for (int n = 0; n < 256; n++) {
            tileLoaded[n] = true;
            tileDefinitions[n] = defineTile(n);
            int limit = (n + 1) * TILE_SIZE * TILE_SIZE / 256;
            for (int y = 0; y < TILE_SIZE; y++) {
                int row = 0;
                for (int x = 0; x < TILE_SIZE; x++) {
                    row = (row << 1) | (threshold(x, y) < limit ? 1 : 0);
                }
                patternBits[n * TILE_SIZE + y] = row;
            }
        }
    }

    /**
     * The dither threshold of a dot, 0 to 1023, from the recursive 2 by 2 Bayer order.
     */
    private static int threshold(int x, int y) {
        int t = 0;
        for (int bit = TILE_SIZE >> 1; bit > 0; bit >>= 1) {
            int q = ((x & bit) != 0 ? 1 : 0) ^ ((y & bit) != 0 ? 3 : 0);
            t = t * 4 + (q == 3 ? 3 : q == 2 ? 1 : q == 1 ? 2 : 0);
        }
        return t;
    }

    /**
     * One hex string row after row, a set bit marking a dot that the mask paints.
     */
    private static String defineTile(int n) {
        int limit = (n + 1) * TILE_SIZE * TILE_SIZE / 256;
        StringBuilder sb = new StringBuilder("/imagemasktile").append(n).append(" <");
        for (int y = 0; y < TILE_SIZE; y++) {
            for (int x = 0; x < TILE_SIZE; x += 8) {
                int b = 0;
                for (int i = 0; i < 8; i++) {
                    b = (b << 1) | (threshold(x + i, y) < limit ? 1 : 0);
                }
                sb.append(Character.forDigit(b >> 4, 16)).append(Character.forDigit(b & 15, 16));
            }
        }
        return sb.append("> def").toString();
    }

    abstract void paintPattern(Painter bldr, int xcolor);

    abstract void paintPattern(Painter bldr, int colorIndex, int rgb, int x, int y);
}
