/*
 * Maps the strings "content", "p" and "pg" to constants. fromValue finds a constant by exact
 * string match, and copyValues returns a copy of the constant list.
 */
package unnamed;

public enum ContentKind {

    CONTENT("content"),
    P("p"),
    PG("pg");
    private final String value;

    private ContentKind(String v) {
        value = v;
    }

    public static ContentKind fromValue(String v) {
        ContentKind[] constants = ContentKind.copyValues();
        for (int i = 0; i < constants.length; i++) {
            // An unknown or null value matches nothing, so an IllegalArgumentException is thrown.
            if (constants[i].value.equals(v)) {
                return constants[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static ContentKind[] copyValues() {
        return values().clone();
    }
}
