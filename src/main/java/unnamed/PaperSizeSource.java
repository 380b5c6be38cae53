/*
 * Supplies GlyphEntry items for a fixed array of paper codes. createItem looks up each code with
 * Measure.getPaperSize and returns null when a code has no size.
 */
package unnamed;

public class PaperSizeSource extends Graphics2 {
    private final short[] codes;

    public PaperSizeSource(short[] sArr) {
        this.codes = sArr;
    }

    @Override
    protected GlyphEntry createItem(short s) {
        Dimensions dimensions = Measure.getPaperSize(s);
        if (dimensions != null) {
            double width = dimensions.getWidthAt(0);
            double height = dimensions.getHeightAt(0);
            int round = (int) Math.round(72.0d * width);
            int round2 = (int) Math.round(72.0d * height);
            int round3 = (int) Math.round(600.0d * width);
            int round4 = (int) Math.round(600.0d * height);
            // Sizes are scaled by 600, so a width of 8.5 becomes 5100. The two rectangles swap
            // width and height, and both use 78 and 78 for their last two arguments.
            return new GlyphEntry(s, null, 600, makeRect(round3, round4, 78, 78), makeRect(round4, round3, 78, 78));
        }
        return null;
    }

    @Override
    protected short[] supportedIds() {
        return this.codes;
    }
}
