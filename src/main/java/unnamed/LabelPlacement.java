/*
 * Four label placements, each paired with a string that fromValue matches exactly and
 * case-sensitively. Any other string, including null, throws IllegalArgumentException.
 */
package unnamed;

public enum LabelPlacement {

    HIGH("high"),
    LOW("low"),
    NEXT_TO("nextTo"),
    NONE("none");

    private final String value;

    private LabelPlacement(String v) {
        value = v;
    }

    public static LabelPlacement[] valuesArray() {
        return values().clone();
    }

    public static LabelPlacement fromValue(String v) {
        LabelPlacement[] values = valuesArray();
        for (int i = 0, len = values.length; i < len; i++) {
            if (values[i].value.equals(v)) {
                return values[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return value;
    }

}
