/*
 * Maps short text values such as "pos" or "maxDepth" to constants. fromValue matches them exactly
 * and throws an IllegalArgumentException carrying the text for anything else, null included.
 */
package unnamed;

public enum SequenceKind {
    CNT("cnt"),
    POS("pos"),
    REV_POS("revPos"),
    POS_EVEN("posEven"),
    POS_ODD("posOdd"),
    VAR("var"),
    DEPTH("depth"),
    MAX_DEPTH("maxDepth");

    private final String value;

    SequenceKind(String value) {
        this.value = value;
    }

    public static SequenceKind fromValue(String text) {
        SequenceKind[] kinds = copyValues();

        for (int i = 0; i < kinds.length; i++) {
            if (kinds[i].value.equals(text)) {
                return kinds[i];
            }
        }

        throw new IllegalArgumentException(text);
    }

    public static SequenceKind[] copyValues() {
        // Returns a separate copy, so changing it does not affect later lookups.
        return values().clone();
    }
}
