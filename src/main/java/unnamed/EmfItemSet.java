/*
 * The EMF driver's paper table: every Windows paper code that Measure holds a size for, each
 * item built by PaperSizeSource.
 */
package unnamed;

public class EmfItemSet extends PaperSizeSource {
    public EmfItemSet() {
        super(knownCodes());
    }

    private static short[] knownCodes() {
        int count = 0;
        short[] codes = new short[Measure.paperSizes.length];
        for (int i = 0; i < codes.length; i++) {
            if (Measure.getPaperSize(i) != null) {
                codes[count++] = (short) i;
            }
        }
        short[] result = new short[count];
        System.arraycopy(codes, 0, result, 0, count);
        return result;
    }
}
