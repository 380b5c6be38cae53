/*
 * Maps strike attribute strings to enum constants and back through value(). fromString compares
 * exactly, so "sngStrike" gives SNG_STRIKE, while "SngStrike" or null throws
 * IllegalArgumentException. copyValues returns a fresh array that callers may change.
 */
package unnamed;

public enum StrikeType
{
    NO_STRIKE("noStrike"),
    SNG_STRIKE("sngStrike"),
    DBL_STRIKE("dblStrike");

    private final String value;

    StrikeType(String value)
    {
        this.value = value;
    }

    public static StrikeType fromString(String value)
    {
        StrikeType[] strikeTypes = copyValues();
        for (int i = 0; i < strikeTypes.length; i++)
        {
            if (strikeTypes[i].value.equals(value))
            {
                return strikeTypes[i];
            }
        }

        throw new IllegalArgumentException(value);
    }

    public static StrikeType[] copyValues()
    {
        return values().clone();
    }

    public String value()
    {
        return value;
    }
}
