/*
 * Enumerates six fill kinds, each tied to the string that names it in text form.
 */
package unnamed;

public enum FillType2 {
    SOLID("solid"),
    GRADIENT("gradient"),
    GRADIENT_RADIAL("gradientRadial"),
    TILE("tile"),
    PATTERN("pattern"),
    FRAME("frame");

    private final String value;

    private FillType2(String string2) {
        this.value = string2;
    }

    /**
     * Does an exact, case-sensitive match against the stored strings. "gradientRadial" yields
     * GRADIENT_RADIAL, while "Solid" or null throws IllegalArgumentException.
     */
    public static FillType2 fromValue(String string) {
        FillType2[] fillTypes = FillType2.copyValues();
        for (int i = 0; i < fillTypes.length; ++i) {
            if (!fillTypes[i].value.equals(string)) continue;
            return fillTypes[i];
        }
        throw new IllegalArgumentException(string);
    }

    /**
     * Returns a separate copy of the constants array.
     */
    public static FillType2[] copyValues() {
        return FillType2.values().clone();
    }
}
