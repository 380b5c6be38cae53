/*
 * Maps three cell-comment placement strings to constants. fromValue matches exactly and
 * case-sensitively, and throws IllegalArgumentException for any other string, including null.
 * valuesCopy returns a fresh array that callers may change.
 */
package unnamed;

public enum CellCommentsSetting {

    NONE("none"),
    AS_DISPLAYED("asDisplayed"),
    AT_END("atEnd");
    private final String value;

    CellCommentsSetting(String v) {
        value = v;
    }

    public static CellCommentsSetting fromValue(String v) {
        CellCommentsSetting[] settings = valuesCopy();
        int count = settings.length;
        for (int i = 0; i < count; i ++) {
            CellCommentsSetting c = settings[i];
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static CellCommentsSetting[] valuesCopy() {
        return values().clone();
    }
}
