/*
 * Enumerates field kinds, each paired with a string form. fromValue scans the constants in
 * declaration order and throws IllegalArgumentException for any string, null included, that
 * matches none.
 */
package unnamed;

public enum FieldKind {

    REGULAR("regular"),

    NUMBER("number"),

    DATE("date"),

    CURRENT_TIME("currentTime"),

    CURRENT_DATE("currentDate"),
    CALCULATED("calculated");
    private final String value;

    FieldKind(String v) {
        value = v;
    }

    public static FieldKind fromValue(String v) {
        FieldKind[] valuesSave = copyValues();
        for (int i = 0; i < valuesSave.length; ++i) {
            if (valuesSave[i].value.equals(v)) {
                return valuesSave[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static FieldKind[] copyValues() {
        return values().clone();
    }
}
