/*
 * Maps five deviation strings to enum constants. fromString scans a copy of values() for an exact,
 * case-sensitive match, so "stdDev" yields STD_DEV, while "stddev" or null throws
 * IllegalArgumentException with the input as the message.
 */
package unnamed;

public enum DeviationType
{
    CUST("cust"), FIXED_VAL("fixedVal"), PERCENTAGE("percentage"), STD_DEV("stdDev"), STD_ERR("stdErr");

    private final String value;

    DeviationType(String value)
    {
        this.value = value;
    }

    public static DeviationType[] copyValues()
    {
        return values().clone();
    }

    public static DeviationType fromString(String value)
    {
        DeviationType[] deviationTypes = copyValues();
        for (int i = 0; i < deviationTypes.length; i++)
        {
            if (deviationTypes[i].value.equals(value))
            {
                return deviationTypes[i];
            }
        }

        throw new IllegalArgumentException(value);
    }
}
