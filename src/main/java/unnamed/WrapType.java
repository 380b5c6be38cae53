/*
 * Maps each wrap mode to the string used for it in markup, and back again.
 */
package unnamed;

public enum WrapType {
    AUTO("auto"),
    NOT_BESIDE("notBeside"),
    AROUND("around"),
    TIGHT("tight"),
    THROUGH("through"),
    NONE("none");
    
    private final String value;
    WrapType(String value) {
        this.value = value;
    }

    /**
     * Scans the constants in declaration order and matches exactly, case included. A null or
     * unknown string throws IllegalArgumentException.
     */
    public static WrapType fromValue(String str) {
        WrapType[] wrapTypes = allValues();
        for (int i = 0; i < wrapTypes.length; i++) {
            if (wrapTypes[i].value.equals(str)) {
                return wrapTypes[i];
            }
        }
        throw new IllegalArgumentException(str);
    }

    public static WrapType[] allValues() {
        return values().clone();
    }
}
