/*
 * Maps three text values to constants. fromValue scans a copy of values() for an exact,
 * case-sensitive match and otherwise throws IllegalArgumentException with the text as its message.
 * For example, "always" gives ALWAYS, while "Always" or null throws.
 */
package unnamed;

public enum RefreshMode  {
USER_SET("userSet"),
    NEVER("never"),
    ALWAYS("always");

    RefreshMode(String val) {
        this.value = val;
    }

    private final String value;

    public static RefreshMode[] copyValues() {
        return values().clone();
    }

    public static RefreshMode fromValue(String text)
    {
        RefreshMode[] values = copyValues();

        for (int i = 0; i < values.length; ++i) {
            if (values[i].value.equals(text)) {
                return values[i];
            }
        }

        throw new IllegalArgumentException(text);
    }
}
