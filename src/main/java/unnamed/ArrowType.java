package unnamed;

/**
 * Arrow types for the endpoints of lines.
 */
public enum ArrowType {

    /**
     * (No Arrow)
     */
    NONE("none"),
    /**
     * Block
     */
    BLOCK("block"),
    /**
     * Classic
     */
    CLASSIC("classic"),
    /**
     * Oval
     */
    OVAL("oval"),
    /**
     * Diamond
     */
    DIAMOND("diamond"),
    /**
     * Open
     */
    OPEN("open");
    /**
     * The token exactly as it appears in the markup.
     */
    private final String value;

    ArrowType(String v) {
        value = v;
    }

    /**
     * Exact, case-sensitive match on the markup token. An unknown or null value throws
     * IllegalArgumentException.
     */
    public static ArrowType fromValue(String v) {
        ArrowType[] values = copyValues();
        for (int i = 0; i < values.length; i++) {
            if (values[i].value.equals(v)) {
                return values[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Helper method to clone the parent enum array without cloning the enum values themselves
     * 
     * @return an array valued copy
     */
    public static ArrowType[] copyValues() {
        return values().clone();
    }

}
