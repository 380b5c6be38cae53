/*
 * Lists the row and column insert and delete edits with their string codes. fromValue scans a copy
 * of the constants for an exact, case-sensitive match and throws IllegalArgumentException for
 * anything else, null included.
 */
package unnamed;

public enum TableEditType {
    INSERT_ROW("insertRow"),
    DELETE_ROW("deleteRow"),
    INSERT_COL("insertCol"),
    DELETE_COL("deleteCol");

    private final String value;

    private TableEditType(String value) {
        this.value = value;
    }

    public static TableEditType[] getValues() {
        return values().clone();
    }

    public static TableEditType fromValue(String v) {
        TableEditType[] all = getValues();
        for (int i=0; i<all.length; i++) {
            if (all[i].value.equals(v)) {
                return all[i];
            }
        }

        throw new IllegalArgumentException(v);
    }

}
