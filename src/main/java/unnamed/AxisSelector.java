/*
 * Enum of three axis selectors, each tied to a short lowercase string, with a lookup from that
 * string back to its constant.
 */
package unnamed;

public enum AxisSelector {
    SELF("self"),
    CH("ch"),
    DES("des");
    private final String value;

    private AxisSelector(String v) {
        this.value = v;
    }

    public static AxisSelector[] valuesCopy() {
        return values().clone();
    }

    /**
     * Exact, case-sensitive match only; anything else, null included, throws
     * IllegalArgumentException with the input as message.
     */
    public static AxisSelector fromValue(String v) {
        AxisSelector[] vArray = values().clone();
        int len$ = vArray.length;
        for (int i$ = 0; i$ < len$; i$++) {
            AxisSelector c = vArray[i$];
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
