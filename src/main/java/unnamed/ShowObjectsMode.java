/*
 * Three show-objects modes, each tied to its written string. `fromValue` maps a string back to its
 * mode and throws IllegalArgumentException for any other string, including null.
 */
package unnamed;

public enum ShowObjectsMode {

    ALL("all"),
    PLACEHOLDERS("placeholders"),
    NONE("none");

    private final String value;

    private ShowObjectsMode(String value) {
        this.value = value;
    }

    public static ShowObjectsMode[] valuesCopy() {
        return values().clone();
    }

    public static ShowObjectsMode fromValue(String value) {
        ShowObjectsMode[] copy = valuesCopy();
        for (int i = 0; i < copy.length; i++) {
            if (copy[i].value.equals(value)) {
                return copy[i];
            }
        }
        throw new IllegalArgumentException(value);
    }

}
