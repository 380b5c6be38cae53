/*
 * Maps the string, number and color value kinds to "str", "num" and "clr"; fromValue matches
 * exactly and case-sensitively, and throws IllegalArgumentException carrying the input when
 * nothing matches.
 */
package unnamed;

public enum ValueKind3{
    STR("str"),
    NUM("num"),
    CLR("clr");
    private final String value;
    ValueKind3(String string) {
        value = string; 
    }

    public static ValueKind3[] copyValues() {
        return ValueKind3.values().clone(); 
    }

    /** Fetch enum */
    public static ValueKind3 fromValue(String stringNv) {
        ValueKind3[] enums = ValueKind3.copyValues();
        for (int i = 0; i < enums.length; i++) {
            if (enums[i].value.equals(stringNv)) {
                return enums[i]; 
            }
        }
        throw new IllegalArgumentException(stringNv);
    }
}
