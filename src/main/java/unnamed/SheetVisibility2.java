/*
 * Maps sheet visibility states to their string forms and back.
 */
package unnamed;

public enum SheetVisibility2 {

    VISIBLE("visible"),
    HIDDEN("hidden"),
    VERY_HIDDEN("veryHidden");
    private final String value;

    SheetVisibility2(String v) {
        value = v;
    }

    public static SheetVisibility2[] copyValues() {
        return values().clone();
    }

    public static SheetVisibility2 fromValue(String v) {
        SheetVisibility2[] cv2;
        cv2 = copyValues();
        for (int i = 0; i < cv2.length; i++) {
            // The match is exact and case-sensitive; an unknown or null string throws
            // IllegalArgumentException.
            if (cv2[ i].value.equals(v)) {
                return (cv2[ i]);
            }
        }
        throw new IllegalArgumentException(v);
    }
}
