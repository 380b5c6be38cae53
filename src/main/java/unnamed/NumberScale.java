/*
 * Maps number-scale strings such as "tenThousands" to constants. fromValue scans a copy of the
 * constants for an exact, case-sensitive match.
 */
package unnamed;

public enum NumberScale {

    HUNDREDS("hundreds"),
    THOUSANDS("thousands"),
    TEN_THOUSANDS("tenThousands"),
    HUNDRED_THOUSANDS("hundredThousands"),
    MILLIONS("millions"),
    TEN_MILLIONS("tenMillions"),
    HUNDRED_MILLIONS("hundredMillions"),
    BILLIONS("billions"),
    TRILLIONS("trillions");
    private final String value;

    NumberScale(String value) {
        this.value = value;
    }

    public static NumberScale[] copyValues() {
        return values().clone();
    }

    /**
     * Case-sensitive: "Thousands" does not match. Unknown strings and null throw
     * IllegalArgumentException.
     */
    public static NumberScale fromValue(String v) {
        NumberScale[] values = copyValues();
        for (int i = 0; i < values.length; i++) {

            if (values[i].value.equals(v)) {
                return values[i];
            }
        }

        throw new IllegalArgumentException(v);
    }
}
