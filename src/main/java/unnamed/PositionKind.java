/*
 * Maps the strings "ctr" and "in" to constants. fromValue needs an exact, case-sensitive match.
 */
package unnamed;

public enum PositionKind {

    CTR("ctr"),
    IN("in");
    private final String value;

    PositionKind(String v) {
        value = v;
    }

    public static PositionKind fromValue(String v) {
        for (PositionKind c : PositionKind.copyValues()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any unmatched input, null included. For example, "CTR" fails because the
        // match is case-sensitive.
        throw new IllegalArgumentException(v);
    }

    public static PositionKind[] copyValues() {
        return PositionKind.values().clone();
    }

}
