/*
 * Maps the texts "page" and "text" to constants. fromValue scans getValues in declaration order
 * and compares with exact, case-sensitive equals.
 */
package unnamed;

public enum ContentKind2
{

    PAGE("page"), TEXT("text");
    private final String value;

    private ContentKind2(String v)
    {
        value = v;
    }

    public static ContentKind2[] getValues()
    {
        return values().clone();
    }

    public static ContentKind2 fromValue(String v)
    {
        ContentKind2[] kinds = getValues();
        for(int i = 0; i < kinds.length; i++)
        {
            ContentKind2 kind = kinds[i];
            if(kind.value.equals(v))
                return kind;
        }

        // Reached for unknown text and for null, since value.equals(null) is false. For example,
        // "Page" throws.
        throw new IllegalArgumentException(v);
    }
}
