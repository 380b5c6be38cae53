/*
 * The frame token read from the frame attribute of a view element, kept as written.
 */
package unnamed;

public class FrameMode {
    private final String value;

    private FrameMode(String value) {
        this.value = value;
    }

    public static FrameMode fromValue(String value) {
        return value == null ? null : new FrameMode(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
