/*
 * fromXmlValue scans a copy of values() in declaration order and returns the constant whose XML
 * string matches exactly, case included, so "Data" does not match.
 */
package unnamed;

/**
 * Selection types with their XML attribute values.
 */
public enum SelectionType {
    SELECTION("selection"),
    DATA("data"),
    FIELD("field");

    private final String value;

    SelectionType(String value) {
        this.value = value;
    }

    public static SelectionType fromXmlValue(String string) {
        SelectionType[] types = copyValues();

        for (int i = 0; i < types.length; ++i) {
            SelectionType type = types[i];
            if (type.value.equals(string)) {
                return type;
            }
        }

        // Unknown text and null both land here, because equals(null) is false for every constant.
        throw new IllegalArgumentException(string);
    }

    public static SelectionType[] copyValues() {
        return values().clone();
    }
}
