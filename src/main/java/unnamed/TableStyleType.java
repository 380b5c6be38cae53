/*
 * The table part that a conditional table style applies to (wholeTable, firstRow, the bands and
 * the corner cells), by exact text.
 */
package unnamed;

public enum TableStyleType {
    WHOLE_TABLE("wholeTable"),
    FIRST_ROW("firstRow"),
    LAST_ROW("lastRow"),
    FIRST_COL("firstCol"),
    LAST_COL("lastCol"),
    BAND_1_VERT("band1Vert"),
    BAND_2_VERT("band2Vert"),
    BAND_1_HORZ("band1Horz"),
    BAND_2_HORZ("band2Horz"),
    NE_CELL("neCell"),
    NW_CELL("nwCell"),
    SE_CELL("seCell"),
    SW_CELL("swCell");

    private final String value;

    TableStyleType(String v) {
        value = v;
    }

    public static TableStyleType[] copyValues() {
        return values().clone();
    }

    public static TableStyleType fromValue(String v) {
        for (TableStyleType c : copyValues()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
