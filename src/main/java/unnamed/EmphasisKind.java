/*
 * Maps two XML attribute strings to emphasis constants.
 */
package unnamed;

public enum EmphasisKind {

    UND_OVR("undOvr"),
    SUB_SUP("subSup");
    private final String value;

    private EmphasisKind(String s) {
        value = s;
    }

    public static EmphasisKind[] cloneValues() {
        return values().clone();
    }

    /**
     * Compares exactly and case-sensitively, in declaration order. Unmatched or null input throws
     * IllegalArgumentException carrying that input; for example, "subsup" fails.
     */
    public static EmphasisKind fromXmlValue(String s) {
        EmphasisKind kinds[] = cloneValues();
        for (int i = 0; i < kinds.length; i++) {
            if (kinds[i].value.equals(s)) {
                return kinds[i];
            }
        }

        throw new IllegalArgumentException(s);
    }
}
