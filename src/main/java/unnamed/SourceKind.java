/*
 * Maps three source kind strings to enum constants. fromString does an exact, case-sensitive
 * match, so "queryTable" gives QUERY_TABLE, and any other text, including null, throws
 * IllegalArgumentException with that input as the message.
 */
package unnamed;

public enum SourceKind
{
    WORKSHEET("worksheet"),
    XML("xml"),
    QUERY_TABLE("queryTable");

    private final String value;

    SourceKind(String value)
    {
        this.value = value;
    }

    public static SourceKind[] copyValues()
    {
        return values().clone();
    }

    public static SourceKind fromString(String value)
    {
        SourceKind[] sourceKinds = copyValues();
        for (int i = 0; i < sourceKinds.length; i++)
        {
            if (sourceKinds[i].value.equals(value))
            {
                return sourceKinds[i];
            }
        }

        throw new IllegalArgumentException(value);
    }

}
