/*
 * Window over an int array that reads single entries and copies a bounded run into another array.
 */
package unnamed;

public class IntArrayView {
    int[] data;
    int offset;
    int length;

    IntArrayView(int[] data, int length) {
        this.data = data;
        this.length = length;
    }

    /**
     * Clears the top 8 bits of the entry at offset + index, leaving the low 24.
     */
    public final int colorAt(int index) {
        return this.data[this.offset + index] & 0xFFFFFF;
    }

    /**
     * The copy length is clamped to the target's remaining room and to the source length.
     */
    public final void copyTo(int[] target, int targetOffset, int sourceOffset, int count) {
        System.arraycopy(this.data, this.offset + sourceOffset, target, targetOffset, Math.min(target.length - targetOffset, Math.min(count, this.length - sourceOffset)));
    }
}
