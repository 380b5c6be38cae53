/*
 * Maps value type strings to constants; fromValue compares exactly against a cloned values array
 * and throws IllegalArgumentException with the input when nothing matches, including null.
 */
package unnamed;

public enum ValueType2 {

    TEXT("text"),
    DATE("date"),
    DATE_TIME("dateTime");
    private final String value;

    ValueType2(String v) {
        value = v;
    }

    public static ValueType2 fromValue(String v) {
        for (ValueType2 c: ValueType2.copyValues()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static ValueType2[] copyValues(){
        return ValueType2.values().clone();
    }


}
