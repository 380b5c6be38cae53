/*
 * Value of a title element's val attribute, kept as the text given.
 */
package unnamed;

public class TitleValue {
    private final String value;

    public TitleValue(String value) {
        this.value = value;
    }

    public static TitleValue fromString(String value) {
        return new TitleValue(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
