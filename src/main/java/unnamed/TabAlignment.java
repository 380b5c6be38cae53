/*
 * Alignment values paired with the exact strings used for them in XML.
 */
package unnamed;

public enum TabAlignment {
    T("t"),
    CTR("ctr"),
    B("b"),
    JUST("just"),
    DIST("dist");
    
    private final String value;

    private TabAlignment(String str) {
        this.value = str;
    }

    /**
     * Returns a fresh array, so callers can change it without affecting the enum.
     */
    public static TabAlignment[] copyValues() {
        return values().clone();
    }

    /**
     * Linear, case-sensitive match. For example, "ctr" gives CTR, while "CTR", null or an unknown
     * text throws IllegalArgumentException.
     */
    public static TabAlignment fromXmlValue(String str) {
        TabAlignment[] result = copyValues();
        for (int i = 0; i < result.length; i++) {
            if (result[i].value.equals(str)) {
                return result[i];
            }
        }
        throw new IllegalArgumentException(str);
    }

    public String value() {
        return this.value;
    }
}
