/*
 * How a paragraph build animates the text of a shape (bld attribute): all at once, by paragraph, custom or as a whole.
 */
package unnamed;

public enum BuildType {
    ALL_AT_ONCE("allAtOnce"),
    P("p"),
    CUST("cust"),
    WHOLE("whole");

    private final String value;

    BuildType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static BuildType fromValue(String v) {
        for (BuildType c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
