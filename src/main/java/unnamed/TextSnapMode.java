/*
 * Maps each of four text snapping modes to a fixed string and parses those strings back.
 */
package unnamed;

public enum TextSnapMode
{
    DEFAULT("default"),
    LINES("lines"),
    LINES_AND_CHARS("linesAndChars"),
    SNAP_TO_CHARS("snapToChars");
    private final String value;

    TextSnapMode(String v) {
        value = v;
    }

    public static TextSnapMode[] cloneValues()
    {
        return values().clone();
    }

    /**
     * Matching is exact and case-sensitive; an unknown string, or null, throws
     * IllegalArgumentException carrying the input.
     */
    public static TextSnapMode fromValue(String v) {
        TextSnapMode[] enums = cloneValues();
        for (int i = 0; i < enums.length; i++) {
            if (enums[ i ].value.equals(v)) {
                return enums[ i ];
            }
        }
        throw new IllegalArgumentException(v);
    }

}
