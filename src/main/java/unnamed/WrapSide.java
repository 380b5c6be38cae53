/*
 * Enum of four wrap sides, each keyed by a lowercase string. fromValue finds a constant by exact,
 * case-sensitive match.
 */
package unnamed;

public enum WrapSide {
    
    BOTH("both"),
    
    LEFT("left"),
    
    RIGHT("right"),
    
    LARGEST("largest");
    private final String value;

    WrapSide(String s) {
        value = s;
    }

    public static WrapSide[] copyValues() {
        // Returns a fresh copy, so changing the array does not affect later lookups.
        return values().clone();
    }

    public static WrapSide fromValue(String s) {
        WrapSide[] sides = copyValues();
        for (int i = 0; i < sides.length; i++)
            if (sides[i].value.equals(s))
                return sides[i];
        // Unmatched input such as "Left" or null throws, with the input as the message.
        throw new IllegalArgumentException(s);
    }
}
