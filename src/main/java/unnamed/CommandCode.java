/*
 * Maps one-letter string codes to enum constants by a linear scan over a copy of all constants.
 */
package unnamed;

public enum CommandCode {
    M("m"),
    V("v"),
    S("s"),
    C("c"),
    R("r"),
    P("p"),
    K("k");
    
    private final String value;
    
    CommandCode(String value) {
        this.value = value;
    }
    
    /**
     * The match is exact and case-sensitive; an unknown or null value throws
     * IllegalArgumentException.
     */
    public static CommandCode fromValue(String value) {
        CommandCode[] codes = copyValues();
        for (int i = 0; i < codes.length; ++i) {
            if (codes[i].value.equals(value)) {
                return codes[i];
            }
        }
        throw new IllegalArgumentException(value);
    }
    
    /**
     * values() already returns a new array on each call, so clone makes a second copy.
     */
    public static CommandCode[] copyValues() {
        return values().clone();
    }
}
