/*
 * Lists four save modes, each tied to the lowercase string that fromValue matches.
 */
package unnamed;

public enum SaveMode {
    INTEGRATED("integrated"),
    NONE("none"),
    STORED("stored"),
    PROMPT("prompt");

    private final String value;

    private SaveMode(String value) {
        this.value = value;
    }

    public static SaveMode fromValue(String value) {
        SaveMode[] modes = copyValues();

        for (int i = 0; i < modes.length; ++i) {
            if (modes[i].value.equals(value)) {
                return modes[i];
            }
        }

        // Matching is exact and case-sensitive, so an unknown value throws here. A null value
        // matches nothing and also throws.
        throw new IllegalArgumentException(value);
    }

    public static SaveMode[] copyValues() {
        return values().clone();
    }
}
