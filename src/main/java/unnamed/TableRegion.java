/*
 * The table region that a conditional table style applies to (w:tblStylePr type: wholeTable, firstRow, ...), kept by its token.
 */
package unnamed;

public class TableRegion {
    private final String value;

    private TableRegion(String value) {
        this.value = value;
    }

    public static TableRegion fromValue(String value) {
        return value == null ? null : new TableRegion(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
