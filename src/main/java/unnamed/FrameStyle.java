/*
 * The frame style of a picture or frame element (its frame attribute), kept by its token.
 */
package unnamed;

public class FrameStyle {
    private final String value;

    private FrameStyle(String value) {
        this.value = value;
    }

    public static FrameStyle fromValue(String value) {
        return value == null ? null : new FrameStyle(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
