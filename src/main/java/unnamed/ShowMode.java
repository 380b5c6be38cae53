/*
 * How an object is shown (its show attribute), kept by its token.
 */
package unnamed;

public class ShowMode {
    private final String value;

    private ShowMode(String value) {
        this.value = value;
    }

    public static ShowMode fromValue(String value) {
        return value == null ? null : new ShowMode(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
