/*
 * Maps "nil", "b", "n", "e" and "str" to constants; fromValue compares each against a copy of
 * values() by exact equality and throws IllegalArgumentException when none matches, also for null.
 */
package unnamed;

public enum ScalarType {
    NIL("nil"),
    B("b"),
    N("n"),
    E("e"),
    STR("str");

    private final String value;

    private ScalarType(String value) {
        this.value = value;
    }

    public static ScalarType fromValue(String value) {
        ScalarType[] values = copyValues();
        for(int i = 0; i < values.length; i++) {
            if(values[i].value.equals(value)) {
                return values[i];
            }
        }

        throw new IllegalArgumentException(value);
    }

    public static ScalarType[] copyValues() {
        return values().clone();
    }

}
