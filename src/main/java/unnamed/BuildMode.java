/*
 * Maps short lowercase strings to build modes. fromValue does an exact, case-sensitive match
 * against each constant's string, so "p" yields P, while "P" or null throws
 * IllegalArgumentException.
 */
package unnamed;

public enum BuildMode {

    ALL_AT_ONCE("allAtOnce"),
    P("p"),
    CUST("cust"),
    WHOLE("whole");
    private final String value;

    BuildMode(String v) {
        value = v;
    }

    public static BuildMode fromValue(String v) {
        BuildMode[] modes = copyValues();
        for (int i = 0; i < modes.length; i++) {
            if (modes[i].value.equals(v)) {
                return modes[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static BuildMode[] copyValues() {
        return values().clone();
    }

}
