/*
 * Three update modes, each tied to the string form that fromValue matches exactly.
 */
package unnamed;

public enum TableUpdateMode {
    INSERT_DELETE("insertDelete"),
    INSERT_CLEAR("insertClear"),
    OVERWRITE_CLEAR("overwriteClear");
    
    private final String value;
    
	TableUpdateMode(String v) {
        value = v;
    }

    public static TableUpdateMode fromValue(String v) {
        for (TableUpdateMode c: TableUpdateMode.copyValues()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown strings, strings that differ only in case, and null all reach this line, with
        // the input as the exception message.
        throw new IllegalArgumentException(v);
    }

    public static TableUpdateMode[] copyValues() {
        return values().clone();
    }
}
