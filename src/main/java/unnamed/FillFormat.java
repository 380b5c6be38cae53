/*
 * A fill kind read from a val attribute, kept by its token.
 */
package unnamed;

public class FillFormat {
    private final String value;

    private FillFormat(String value) {
        this.value = value;
    }

    public static FillFormat fromValue(String value) {
        return value == null ? null : new FillFormat(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
