/*
 * What follows a numbering level's number (the val of w:suff): a tab, a space or nothing.
 */
package unnamed;

public enum LevelSuffix {
    TAB("tab"),
    SPACE("space"),
    NOTHING("nothing");

    private final String value;

    private LevelSuffix(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the exact attribute text; any other text throws IllegalArgumentException.
     */
    public static LevelSuffix fromValue(String value) {
        for (LevelSuffix s : values()) {
            if (s.value.equals(value)) {
                return s;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
