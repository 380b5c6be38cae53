/*
 * Three column widths, each tied to a lowercase string. fromValue maps a string back to its
 * constant and throws IllegalArgumentException carrying that string when nothing matches,
 * including for null.
 */
package unnamed;

public enum ColumnWidth {

    NARROW("narrow"),
    MEDIUM("medium"),
    WIDE("wide");

    private final String value;

    private ColumnWidth(final String v) {
        this.value = v;
    }



    public static ColumnWidth fromValue(final String value) {
        final ColumnWidth[] copyValues = copyValues();
        for (int i = 0; i < copyValues.length; ++i) {
            if (copyValues[i].value.equals(value)) {
                return copyValues[i];
            }
        }
        throw new IllegalArgumentException(value);
    }

    public static ColumnWidth[] copyValues() {
        return values().clone();
    }
}
