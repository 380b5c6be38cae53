/*
 * Underline styles by their document text: the wordprocessing styles (words, dotted, wave and the
 * rest) and the spreadsheet accounting styles, matched by exact text.
 */
package unnamed;

public enum UnderlineType {
    SINGLE("single"),
    WORDS("words"),
    DOUBLE("double"),
    THICK("thick"),
    DOTTED("dotted"),
    DOTTED_HEAVY("dottedHeavy"),
    DASH("dash"),
    DASHED_HEAVY("dashedHeavy"),
    DASH_LONG("dashLong"),
    DASH_LONG_HEAVY("dashLongHeavy"),
    DOT_DASH("dotDash"),
    DASH_DOT_HEAVY("dashDotHeavy"),
    DOT_DOT_DASH("dotDotDash"),
    DASH_DOT_DOT_HEAVY("dashDotDotHeavy"),
    WAVE("wave"),
    WAVY_HEAVY("wavyHeavy"),
    WAVY_DOUBLE("wavyDouble"),
    SINGLE_ACCOUNTING("singleAccounting"),
    DOUBLE_ACCOUNTING("doubleAccounting"),
    NONE("none");

    private final String value;

    UnderlineType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static UnderlineType[] valuesCopy() {
        return values().clone();
    }

    public static UnderlineType fromValue(String v) {
        for (UnderlineType c : valuesCopy()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
