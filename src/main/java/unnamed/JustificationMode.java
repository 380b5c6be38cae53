/*
 * Maps four justification modes to their string values and back.
 */
package unnamed;

public enum JustificationMode
{
    NO_CONTROL("noControl"), 
    LEFT("left"), 
    CENTER("center"), 
    DISTRIBUTED("distributed");
    
    private final String value;
    
    private JustificationMode(final String value) {
        this.value = value;
    }
    
    /**
     * Linear, case-sensitive search: "center" returns CENTER, while "Center", an unknown string or
     * null throws IllegalArgumentException.
     */
    public static JustificationMode fromValue(final String s) {
        final JustificationMode[] copyValues = copyValues();
        for (int i = 0; i < copyValues.length; ++i) {
            if (copyValues[i].value.equals(s)) {
                return copyValues[i];
            }
        }
        throw new IllegalArgumentException(s);
    }
    
    public static JustificationMode[] copyValues() {
        return values().clone();
    }
}
