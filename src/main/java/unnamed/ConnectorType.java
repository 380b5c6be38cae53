/*
 * Lists four connector kinds with their text names. fromValue returns the constant whose name
 * matches exactly, for example "elbow" gives ELBOW, and throws IllegalArgumentException for any
 * other string, including null.
 */
package unnamed;

public enum ConnectorType {
    NONE("none"),
    STRAIGHT("straight"),
    ELBOW("elbow"),
    CURVED("curved");

    private final String value;

    ConnectorType(String v) {
        value = v;
    }

    public static ConnectorType[] copyValues() {
        return values().clone();
    }

    public static ConnectorType fromValue(String v) {
        ConnectorType[] types = copyValues();
        for (int i = 0; i < types.length; i++) {
            if (types[i].value.equals(v)) {
                return types[i];
            }
        }
        throw new IllegalArgumentException(v);
    }
}
