/*
 * Maps relationship-type text to enum constants.
 */
package unnamed;

public enum RelationshipType {

    PAR_OF("parOf"),
    PRES_OF("presOf"),
    PRES_PAR_OF("presParOf"),
    UNKNOWN_RELATIONSHIP("unknownRelationship");

    private final String value;

    RelationshipType(String v) {
        value = v;
    }

    /**
     * Scans a copy of the constants for an exact, case-sensitive match; anything else, null
     * included, throws IllegalArgumentException.
     */
    public static RelationshipType fromValue(String v) {
        RelationshipType[] values = RelationshipType.copyValues();
        for (int i = 0; i < values.length; i++)
            if (values[i].value.equals(v))
                return values[i];
        throw new IllegalArgumentException(v);
    }

    /**
     * Returns a fresh array, so callers may modify it without affecting later lookups.
     */
    public static RelationshipType[] copyValues() {
        return RelationshipType.values().clone();
    }
}
