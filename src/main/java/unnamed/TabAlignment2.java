/*
 * Lists tab alignments with their lowercase strings and maps a string back to its constant by
 * linear search.
 */
package unnamed;

public enum TabAlignment2 {
    L("l"),
    CTR("ctr"),
    R("r"),
    DEC("dec");

    private final String value;

    TabAlignment2(String value) {
        this.value = value;
    }

    public static TabAlignment2[] copyValues() {
        return values().clone();
    }

    public static TabAlignment2 fromValue(String value) {
        TabAlignment2[] allElements = copyValues();
        for (int i = 0; i < allElements.length; i++) {
            // Matching is case-sensitive, so "L" finds nothing. Null also matches nothing and ends
            // in IllegalArgumentException.
            if (allElements[i].value.equals(value)) {
                return allElements[i];
            }
        }
        throw new IllegalArgumentException(value);
    }

    public String value() {
        return value;
    }

}
