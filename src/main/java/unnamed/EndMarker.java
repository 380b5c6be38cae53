/*
 * Maps the two strings "sectEnd" and "docEnd" to their constants and back.
 */
package unnamed;

/**
 * End marker position, either "sectEnd" or "docEnd".
 */
public enum EndMarker {

    SECT_END("sectEnd"), DOC_END("docEnd");
    private final String value;

    EndMarker(String v) {
        value = v;
    }

    /** Returns the constant with the given value. */
    public static EndMarker fromValue(String v) {
        EndMarker[] arr = EndMarker.copyValues();
        for (int i = 0; i < arr.length; i++) {
            // The match is exact and case-sensitive; an unknown value, or null, ends the loop and
            // throws IllegalArgumentException.
            if (arr[i].value.equals(v)) {
                return arr[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    /** Returns a copy of all constants. */
    public static EndMarker[] copyValues() {
        // The clone gives each caller its own array, so changing it does not affect later lookups.
        return values().clone();
    }
}
