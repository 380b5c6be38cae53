/*
 * Defines three parameter kinds, each tied to a lowercase string, and maps such a string back to
 * its constant.
 */
package unnamed;

public enum ParameterKind {

    PROMPT("prompt"),
    VALUE("value"),
    CELL("cell");
    private final String value;

    ParameterKind(String v) {
        value = v;
    }

    public static ParameterKind fromValue(String v) {
        for (ParameterKind c: ParameterKind.allValues()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Matching is exact and case-sensitive, so null or unknown text ends here.
        throw new IllegalArgumentException(v);
    }

    public static ParameterKind[] allValues() {
        return values().clone();
    }

}
