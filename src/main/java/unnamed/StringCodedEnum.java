/*
 * Maps the strings el, wd and lt to constants. fromValue needs an exact, case-sensitive match and
 * otherwise throws IllegalArgumentException with the input as its message.
 */
package unnamed;

public enum StringCodedEnum {
    EL("el"),
    WD("wd"),
    LT("lt");

    private final String value;

    StringCodedEnum(String aValue) {
        value = aValue;
    }

    public static StringCodedEnum fromValue(String aValue) {
        StringCodedEnum[] vs = values();

        for (int i = 0; i < vs.length; i++) {
            if (vs[i].value.equals(aValue)) {
                return vs[i];
            }
        }
        throw new IllegalArgumentException(aValue);
    }
}
