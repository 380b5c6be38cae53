/*
 * Maps five reference kinds to their string tokens and back; fromValue finds a constant by linear
 * search over the tokens.
 */
package unnamed;

public enum ReferenceKind {
    REF("ref"),
    REF_ERROR("refError"),
    AREA("area"),
    AREA_ERROR("areaError"),
    COMPUTED_AREA("computedArea");

    private final String value;

    ReferenceKind(String v) {
        value = v;
    }

    public static ReferenceKind[] copyValues() {
        return values().clone();
    }

    public static ReferenceKind fromValue(String v) {
        ReferenceKind[] kinds = copyValues();
        for (int i = 0; i < kinds.length; i++) {
            // The match is exact and case-sensitive, and equals returns false for a null token, so
            // null also ends in the exception below.
            if (kinds[i].value.equals(v)) {
                return kinds[i];
            }
        }
        throw new IllegalArgumentException(v);
    }
}
