/*
 * Lists two modes, each tied to a short string code, and maps a code back to its constant.
 */
package unnamed;

public enum ModeCode {

    SP("sp"),
    BG("bg");

    private final String value;

    public static ModeCode[] valuesCopy() {
        return values().clone();
    }

    /**
     * Matching is exact and case-sensitive; an unknown code or null ends in
     * IllegalArgumentException.
     */
    public static ModeCode fromValue(String s) {
        ModeCode[] codes = valuesCopy();
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].value.equals(s)) {
                return codes[i];
            }
        }
        throw new IllegalArgumentException(s);
    }

    private ModeCode(String s) {
        value = s;
    }
}
