/*
 * Lists arrow-head shapes, each tied to a lowercase string, and maps such a string back to its
 * constant.
 */
package unnamed;

public enum ArrowShape {
    NONE ("none"),
    BLOCK ("block"),
    CLASSIC ("classic"),
    OVAL ("oval"),
    DIAMOND ("diamond"),
    OPEN ("open");

    private final String value;

    ArrowShape(String v) { value = v; }

    /**
     * Hands out a separate array, so callers that change it do not affect later lookups.
     */
    public static ArrowShape[] copyValues() {
        return ArrowShape.values().clone();
    }

    public static ArrowShape fromValue(String v) {
        final ArrowShape[] shapes = ArrowShape.copyValues();
        for (int i = 0; i < shapes.length; i++) {
            if (shapes[i].value.equals(v)) {
                return shapes[i];
            }
        }
        // Matching is exact and case-sensitive; an unknown string or null ends the loop and throws
        // with that string as message.
        throw new IllegalArgumentException(v);
    }
}
