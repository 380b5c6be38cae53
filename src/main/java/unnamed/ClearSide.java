/*
 * Maps the four clearing sides to lowercase string values; fromValue scans a copy of the constants
 * and throws IllegalArgumentException carrying the input when none matches.
 */
package unnamed;

public enum ClearSide {

    NONE("none"),
    LEFT("left"),
    RIGHT("right"),
    ALL("all");

    /** Internal value. */
    private final String value;

    /** Enum constructor. */
    ClearSide(String value1) { 
        value = value1; 
    }

    /** Fetch enum */
    public static ClearSide fromValue(String stringNv) {
        ClearSide[] enums = ClearSide.copyValues();
        for (int i = 0; i < enums.length; i++) {
            // The match is case-sensitive and a null input never matches, so "Left" and null both
            // reach the throw.
            if (enums[i].value.equals(stringNv)) {
                return enums[i]; 
            }
        }
        throw new IllegalArgumentException(stringNv);
    }

    public static ClearSide[] copyValues() {
        return ClearSide.values().clone(); 
    }

}
