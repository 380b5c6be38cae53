/*
 * Lists the four style kinds, each with the lowercase text it maps to; fromValue finds a kind by
 * that text.
 */
package unnamed;

/**
 *
 * This enum contains the enumeration of the style types
 * 
 */
public enum StyleType2 {
    PARAGRAPH(
            //$NON-NLS-1$
            "paragraph"), CHARACTER(
            //$NON-NLS-1$
            "character"), TABLE(
            //$NON-NLS-1$
            "table"), NUMBERING(
            //$NON-NLS-1$
            "numbering");
    private final String value;

    StyleType2(String v) {
        this.value = v;
    }

    public static StyleType2[] valuesCopy() {
        return StyleType2.values().clone();
    }

    /**
     * Exact, case-sensitive match; unknown or null text throws IllegalArgumentException.
     */
    public static StyleType2 fromValue(String v) {
        StyleType2[] range = StyleType2.valuesCopy();
        for (int i = 0; i < range.length; i++) {
            if (range[i].value.equals(v)) {
                return range[i];
            }
        }
        throw new IllegalArgumentException(v);
    }
}
