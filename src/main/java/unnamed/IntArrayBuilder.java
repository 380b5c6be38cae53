/*
 * Collects ints into a growing array; toIntArray returns exactly the ones added.
 */
package unnamed;

public class IntArrayBuilder {
    private int[] values;
    private int count;

    public IntArrayBuilder(int capacity) {
        values = new int[Math.max(capacity, 1)];
    }

    public void add(int value) {
        if (count == values.length) {
            int[] grown = new int[values.length * 2];
            System.arraycopy(values, 0, grown, 0, count);
            values = grown;
        }
        values[count++] = value;
    }

    /**
     * Trims the storage to the values added.
     */
    public void finish() {
        if (values.length != count) {
            int[] trimmed = new int[count];
            System.arraycopy(values, 0, trimmed, 0, count);
            values = trimmed;
        }
    }

    public int[] toIntArray() {
        finish();
        return values;
    }
}
