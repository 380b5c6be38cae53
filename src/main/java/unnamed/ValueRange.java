/*
 * Int range created with 1 and a code that also keeps a long value and a count; only the value has
 * a getter.
 */
package unnamed;

public class ValueRange extends IntRange {
    private int count;
    private long value;

    ValueRange(int code, long value, int count) {
        super(1, code);
        this.value = value;
        this.count = count;
    }

    public long getValue() {
        return this.value;
    }
}
