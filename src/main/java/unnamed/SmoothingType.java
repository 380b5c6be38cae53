/*
 * Enumerates smoothing kinds, each paired with its text label.
 */
package unnamed;

public enum SmoothingType
{
    NONE("none"), 
    LINEAR("linear"), 
    SIGMA("sigma"), 
    ANY("any"), 
    LINEAR_SIGMA("linear sigma");
    
    private final String value;
    
    private SmoothingType(final String value) {
        this.value = value;
    }
    
    public static SmoothingType[] getValues() {
        return values().clone();
    }
    
    /**
     * Matches the label exactly and case-sensitively, so "linear sigma" gives LINEAR_SIGMA. An
     * unknown label, or null, throws IllegalArgumentException carrying the input.
     */
    public static SmoothingType parse(final String anObject) {
        final SmoothingType[] values = getValues();
        for (int i = 0; i < values.length; ++i) {
            if (values[i].value.equals(anObject)) {
                return values[i];
            }
        }
        throw new IllegalArgumentException(anObject);
    }
}
