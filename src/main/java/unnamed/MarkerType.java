/*
 * Maps the marker names "sectEnd" and "docEnd" to constants; parse needs an exact match and throws
 * IllegalArgumentException otherwise, including for null.
 */
package unnamed;

public enum MarkerType
{
    SECT_END("sectEnd"),
    DOC_END("docEnd");

    private final String value;

    private MarkerType(String v)
    {
        value = v;
    }

    public static MarkerType parse(String v)
    {
        for (MarkerType markerType : copyValues())
        {
            if (markerType.value.equals(v))
            {
                return markerType;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static MarkerType[] copyValues() {
    return values().clone();
  }
}
