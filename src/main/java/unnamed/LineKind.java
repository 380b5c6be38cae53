/*
 * Maps four XML attribute strings to line constants.
 */
package unnamed;

public enum LineKind {

    BAR("bar"),
    SKW("skw"),
    LIN("lin"),
    NO_BAR("noBar");
    private final String value;

    private LineKind(String s) {
        value = s;
    }

    public static LineKind[] cloneValues() {
        return values().clone();
    }

    /**
     * Searches a copy of the constants in order with exact, case-sensitive equality, so "nobar"
     * throws IllegalArgumentException; null also throws, since equals(null) is false.
     */
    public static LineKind fromXmlValue(String s) {
        LineKind kinds[] = cloneValues();
        for (int i = 0; i < kinds.length; i++) {
            if (kinds[i].value.equals(s)) {
                return kinds[i];
            }
        }

        throw new IllegalArgumentException(s);
    }
}
