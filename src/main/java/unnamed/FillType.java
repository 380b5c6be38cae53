/*
 * Enum of fill kinds keyed by their text form; fromValue scans a copied array for an exact,
 * case-sensitive match, so "gradientRadial" matches but "gradientradial" throws
 * IllegalArgumentException carrying the text.
 */
package unnamed;

public enum FillType {
    SOLID("solid"),
    GRADIENT("gradient"),
    GRADIENT_RADIAL("gradientRadial"),
    TILE("tile"),
    PATTERN("pattern"),
    FRAME("frame");

    private final String value;

    private FillType(String value) {
        this.value = value;
    }

    public static FillType fromValue(String text) {
        FillType[] values = copyValues();

        for(int i = 0; i < values.length; i++) {
            if (values[i].value.equals(text)) {
                return values[i];
            }
        }

        throw new IllegalArgumentException(text);
    }

    public static FillType[] copyValues() {
        return values().clone();
    }

}
