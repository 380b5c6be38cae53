/*
 * Enumerates number scales, each paired with the text that names it, and maps that text back to
 * its constant.
 */
package unnamed;

public enum NumberUnit {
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

    NumberUnit(String v) {
        value = v;
    }

    public static NumberUnit[] copyOfValues() {
        return values().clone();
    }

    /**
     * Matching is exact and case-sensitive. An unmatched string, null included, throws
     * IllegalArgumentException.
     */
    public static NumberUnit fromValue(String v) {
        NumberUnit[] units = copyOfValues();
        for (NumberUnit c : units) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
