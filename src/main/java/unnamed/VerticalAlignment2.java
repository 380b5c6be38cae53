/*
 * Maps the three strings baseline, superscript and subscript to constants and back: value()
 * returns a constant's string, and fromValue finds the constant by exact, case-sensitive match,
 * throwing IllegalArgumentException otherwise.
 */
package unnamed;

public enum VerticalAlignment2 {


    BASELINE("baseline"),


    SUPERSCRIPT("superscript"),


    SUBSCRIPT("subscript");
    private final String value;

    VerticalAlignment2(String v) {
        value = v;
    }

    public static VerticalAlignment2[] valuesCopy() {
        return values().clone();
    }

    public static VerticalAlignment2 fromValue(String v) {
        VerticalAlignment2[] arr = valuesCopy();
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].value.equals(v)) {
                return arr[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return value;
    }

}
