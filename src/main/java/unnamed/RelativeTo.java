/*
 * Four anchor references, each bound to its lowercase text form, with a lookup from that text back
 * to the constant.
 */
package unnamed;

public enum RelativeTo {
    MARGIN("margin"),
    PAGE("page"),
    TEXT("text"),
    CHAR("char");
    private final String value;

    RelativeTo(String v) {
        value = v;
    }

    public static RelativeTo[] copyValues() {
        return values().clone();
    }

    public static RelativeTo fromValue(String v) {
        RelativeTo[] texts = copyValues();
        for (int i = 0; i < texts.length; i++) {
            if (texts[i].value.equals(v)) {
                return texts[i];
            }
        }
        // Matching is case-sensitive; unknown or null text throws IllegalArgumentException.
        throw new IllegalArgumentException(v);
    }

}
