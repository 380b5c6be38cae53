/*
 * Maps three page scale constants to and from their lower-case text values.
 */
package unnamed;

public enum PageScale {
    FULL("full"),
    HALF("half"),
    QUARTER("quarter");
    private final String value;

    PageScale(String value) {
        this.value = value;
    }

    /**
     * Searches a copy of the constants in order. An unknown value, null included, throws
     * IllegalArgumentException carrying that value.
     */
    public static PageScale fromValue(String value) {
        PageScale[] scales = copyValues();

        for(int i = 0; i < scales.length; ++i) {
            if (scales[i].value.equals(value)) {
                return scales[i];
            }
        }

        throw new IllegalArgumentException(value);
    }

    public static PageScale[] copyValues() {
        return values().clone();
    }

    public String value() {
        return this.value;
    }
}
