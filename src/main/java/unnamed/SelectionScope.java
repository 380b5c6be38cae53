package unnamed;

/**
 * <p>Java class for selectionScope.
 */
public enum SelectionScope {

    NONE("none"),
    ALL("all"),
    ROW("row"),
    COLUMN("column");
    private final String value;

    SelectionScope(String v) {
        value = v;
    }

    public static SelectionScope fromValue(String v) {
        SelectionScope[] typesArr = valuesCopy();
        for (int i = 0; i < typesArr.length; i++) {
            if (typesArr[i].value.equals(v)) {
                return typesArr[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * <p>Creates copy of values array.</p>
     *
     * @return			copy of values array
     */
    public static SelectionScope[] valuesCopy() {
        return values().clone();
    }
}
