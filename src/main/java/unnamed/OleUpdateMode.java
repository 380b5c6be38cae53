/*
 * Two update modes, parsed from their exact constant names.
 */
package unnamed;

public enum OleUpdateMode {
    OLEUPDATE_ALWAYS,
    OLEUPDATE_ONCALL;

    /**
     * Any other string throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static OleUpdateMode parseMode(String s) {
        return Enum.valueOf(OleUpdateMode.class, s);
    }

    public static OleUpdateMode fromString(String s) {
        return parseMode(s);
    }
}
