/*
 * Maps the strings "even", "default" and "first" to constants; fromValue scans a copy of values()
 * for an exact, case-sensitive match and throws IllegalArgumentException for anything else, null
 * included.
 */
package unnamed;

public enum PageSet {

    EVEN("even"),
    DEFAULT("default"),
    FIRST("first");

    private final String value;

    private PageSet(String value) {
        this.value = value;
    }

    public static PageSet fromValue(String value) {
        PageSet[] values = copyValues();
        for(int i = 0; i < values.length; i++) {
            if(values[i].value.equals(value)) {
                return values[i];
            }
        }

        throw new IllegalArgumentException(value);
    }

    public static PageSet[] copyValues() {
        return values().clone();
    }

}
