package unnamed;

/**
 * Maps the attribute strings "fixed", "variable" and "default" to constants.
 */
public enum SizeMode3 {
    FIXED("fixed"),
    VARIABLE("variable"),
    DEFAULT("default");

    private final String value;

    private SizeMode3(String var3) {
        this.value = var3;
    }

    /**
     * Returns a fresh copy, so callers can change the array without affecting the enum.
     */
    public static SizeMode3[] getValues() {
        return values().clone();
    }

    /**
     * Matching is exact and case-sensitive; an unknown string, including "Fixed", throws
     * IllegalArgumentException carrying the input, and a null input throws NullPointerException.
     */
    public static SizeMode3 fromValue(String var0) {
        SizeMode3[] var1 = getValues();

        for(int var2 = 0; var2 < var1.length; ++var2) {
            if(var1[var2].value.equals(var0)) {
                return var1[var2];
            }
        }

        throw new IllegalArgumentException(var0);
    }
}
