/*
 * The value of a DrawingML scheme color (a:schemeClr val): a theme palette slot, a role that the
 * color map redirects, or the placeholder color.
 */
package unnamed;

public enum SchemeColorValue {
    BG_1("bg1"),
    TX_1("tx1"),
    BG_2("bg2"),
    TX_2("tx2"),
    ACCENT_1("accent1"),
    ACCENT_2("accent2"),
    ACCENT_3("accent3"),
    ACCENT_4("accent4"),
    ACCENT_5("accent5"),
    ACCENT_6("accent6"),
    HLINK("hlink"),
    FOL_HLINK("folHlink"),
    PH_CLR("phClr"),
    DK_1("dk1"),
    LT_1("lt1"),
    DK_2("dk2"),
    LT_2("lt2");

    private final String value;

    private SchemeColorValue(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive match; an unknown value throws IllegalArgumentException.
     */
    public static SchemeColorValue fromValue(String value) {
        SchemeColorValue[] all = values();
        for (int i = 0; i < all.length; i++) {
            if (all[i].value.equals(value)) {
                return all[i];
            }
        }
        throw new IllegalArgumentException(value);
    }
}
