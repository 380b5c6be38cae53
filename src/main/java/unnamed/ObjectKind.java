/*
 * Two object kinds keyed by short string tags. fromValue finds a kind by exact, case-sensitive
 * tag, and copyValues hands out a new array of all kinds.
 */
package unnamed;

public enum ObjectKind {

    SP("sp"),
    BG("bg");

    private final String value;

    private ObjectKind(String v) {
        this.value = v;
    }

    public static ObjectKind fromValue(String v) {
        ObjectKind[] objectKindArray = copyValues();
        int length = objectKindArray.length;
        for (int i = 0; i < length; i++) {
            ObjectKind c = objectKindArray[i];
            if (c.value.equals(v)) {
                return c;
            }
        }
        // An unknown tag, null included, ends here with the tag as the message.
        throw new IllegalArgumentException(v);
    }

    public static ObjectKind[] copyValues() {
        return values().clone();
    }
}
