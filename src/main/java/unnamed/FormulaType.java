/*
 * Lists the four formula kinds, each paired with the exact string it is parsed from.
 */
package unnamed;

public enum FormulaType {
    NORMAL("normal"),
    ARRAY("array"),
    DATA_TABLE("dataTable"),
    SHARED("shared");
    private final String value;
    // Type initializer.
    FormulaType(String v) {
        value = v;
    }
    // Value type from string.
    public static FormulaType fromValue( String vl)
    {
        FormulaType[] values = copyValues();
        for (int i = 0; i < values.length; i++) {
            FormulaType v = values[i];
            // The match is exact and case-sensitive: "dataTable" gives DATA_TABLE, while
            // "datatable" throws an IllegalArgumentException that names the input.
            if (v.value.equals(vl)) {
                return v;
            }
        }
        throw new IllegalArgumentException(vl);
    }

    // Place constants in array.
    public static FormulaType[] copyValues() {
        return FormulaType.values().clone();
    }
}
