/*
 * Which custom XML element a displaced bookmark or range belongs to (displacedByCustomXml): the next or the previous.
 */
package unnamed;

public enum CustomXmlRef {
    NEXT("next"),
    PREV("prev");

    private final String value;

    CustomXmlRef(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static CustomXmlRef fromValue(String v) {
        for (CustomXmlRef c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
