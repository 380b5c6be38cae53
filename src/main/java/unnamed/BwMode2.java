/*
 * The black and white rendering mode of a shape (bwMode attribute).
 */
package unnamed;

public enum BwMode2 {
    CLR("clr"),
    AUTO("auto"),
    GRAY("gray"),
    LT_GRAY("ltGray"),
    INV_GRAY("invGray"),
    GRAY_WHITE("grayWhite"),
    BLACK_GRAY("blackGray"),
    BLACK_WHITE("blackWhite"),
    BLACK("black"),
    WHITE("white"),
    HIDDEN("hidden");

    private final String value;

    BwMode2(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static BwMode2 fromValue(String v) {
        for (BwMode2 c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
