/*
 * Maps "typeAny" and "custom" to constants; fromValue returns the first constant whose string
 * equals the argument exactly and throws IllegalArgumentException otherwise, including for null.
 */
package unnamed;

public enum ValueType {
    TYPE_ANY("typeAny"),
    CUSTOM("custom");

    private final String value;

    private ValueType(String value) {
        this.value = value;
    }

    public static ValueType[] copyValues() {
        return values().clone();
    }

    public static ValueType fromValue(String value) {
        ValueType[] values = copyValues();
        for(int i = 0; i < values.length; i++) {
            if(values[i].value.equals(value)) {
                return values[i];
            }
        }

        throw new IllegalArgumentException(value);
    }

}
