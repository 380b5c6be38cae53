/*
 * What a presentation prints (prnWhat attribute): slides, handouts of 1 to 9 slides a page, notes or the outline.
 */
package unnamed;

public enum PrintWhat {
    SLIDES("slides"),
    HANDOUTS1("handouts1"),
    HANDOUTS2("handouts2"),
    HANDOUTS3("handouts3"),
    HANDOUTS4("handouts4"),
    HANDOUTS6("handouts6"),
    HANDOUTS9("handouts9"),
    NOTES("notes"),
    OUTLINE("outline");

    private final String value;

    PrintWhat(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static PrintWhat fromValue(String v) {
        for (PrintWhat c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
