/*
 * One row of pixels, one int each, with the number of pixels that the row holds.
 */
package unnamed;

public class ScanLine {
    public final int[] data;
    public final int length;

    public ScanLine(int[] data, int length) {
        this.data = data;
        this.length = length;
    }

    /**
     * Copies count pixels from srcOffset of the row to dstOffset of dst.
     */
    public void copyTo(int[] dst, int dstOffset, int srcOffset, int count) {
        System.arraycopy(data, srcOffset, dst, dstOffset, count);
    }
}
