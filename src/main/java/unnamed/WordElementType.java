/*
 * The kind of a footnote or endnote (type attribute): a normal note or one of the separators and notices.
 */
package unnamed;

public enum WordElementType {
    NORMAL("normal"),
    SEPARATOR("separator"),
    CONTINUATION_SEPARATOR("continuationSeparator"),
    CONTINUATION_NOTICE("continuationNotice");

    private final String value;

    WordElementType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static WordElementType fromValue(String v) {
        for (WordElementType c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
