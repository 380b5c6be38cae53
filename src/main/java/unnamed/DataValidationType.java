/*
 * Enumerates validation kinds, each bound to a string token. fromValue maps a token back to its
 * constant by a linear scan and throws IllegalArgumentException when no token matches.
 */
package unnamed;

public enum DataValidationType
{
    NONE("none"),
    WHOLE("whole"),
    DECIMAL("decimal"),
    LIST("list"),
    DATE("date"),
    TIME("time"),
    TEXT_LENGTH("textLength"),
    CUSTOM("custom");

    private final String value;

    private DataValidationType(String value) {
        this.value = value;
    }

    public static DataValidationType[] valuesCopy() {
        return values().clone();
    }

    public static DataValidationType fromValue(String value)
    {
        // A null argument matches no token, so it also ends in the exception.
        DataValidationType[] types = valuesCopy();
        for (int i = 0; i < types.length; i++) {
            if (types[i].value.equals(value))
                return types[i];
        }
        throw new IllegalArgumentException(value);
    }
}
