/*
 * Lists four reference kinds, each tied to a lowercase string, and maps such a string back to its
 * constant.
 */
package unnamed;

public enum ReferenceType {
   
    WORKSHEET("worksheet"),
    EXTERNAL("external"),
    CONSOLIDATION("consolidation"),
    SCENARIO("scenario");

    private final String value;

    ReferenceType(String value) {
        this.value = value;
    }
    /**
     * Matching is exact and case-sensitive, and an unknown or null value throws
     * IllegalArgumentException carrying that value.
     */
    public static ReferenceType fromValue(String value)  {
        ReferenceType[] constants = ReferenceType.copyValues();
        for (int i = 0; i< constants.length; i++) {
            if (constants[i].value.equals(value)) return constants[i];
        }
        throw (new IllegalArgumentException(value));
    }

    public static ReferenceType[] copyValues() {
        return ReferenceType.values().clone();
    }

}
