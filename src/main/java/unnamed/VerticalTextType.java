/*
 * The vertical text kind of a text body (vert: horz, vert, vert270, eaVert, ...), kept by its token.
 */
package unnamed;

public class VerticalTextType {
    private final String value;

    private VerticalTextType(String value) {
        this.value = value;
    }

    public static VerticalTextType fromValue(String value) {
        return value == null ? null : new VerticalTextType(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
