/*
 * How a drawing anchored to cells moves and sizes with them (editAs attribute).
 */
package unnamed;

public enum EditAs {
    TWO_CELL("twoCell"),
    ONE_CELL("oneCell"),
    ABSOLUTE("absolute");

    private final String value;

    EditAs(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static EditAs fromString(String v) {
        for (EditAs c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
