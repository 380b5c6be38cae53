/*
 * Lists two visibility modes, each tied to lowercase text that fromValue matches exactly, throwing
 * IllegalArgumentException for any other string.
 */
package unnamed;

public enum VisibilityMode {

    NONE("none"),
    ALWAYS("always");
    private final String value;

    VisibilityMode(String v) {
        value = v;
    }

    public static VisibilityMode[] copyValues() {
        return values().clone();
    }

    public static VisibilityMode fromValue(String v) {
        VisibilityMode[] cv = copyValues();
        for (int i = 0; i < cv.length; i++) {
            if (cv[i].value.equals(v)) {
                return cv[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

}
