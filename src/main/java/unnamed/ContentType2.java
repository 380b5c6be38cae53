/*
 * Lists two labelled constants and maps a label string back to its constant.
 */
package unnamed;

public enum ContentType2
{

    CONTENT( "Content" ),
    ICON( "Icon" );

    // ================================================================================  private

    private final String value;

    ContentType2(String v)
    {
        value = v;
    }

    // ================================================================================  public

    public static ContentType2 fromLabel(String label)
    {
        // Linear, case-sensitive match: "Icon" gives ICON, while "icon" or a null label match
        // nothing and end in IllegalArgumentException.
        final ContentType2[] arr = copyValues();
        for (int i=0; i<arr.length; i++)
        {
            if (arr[i].value.equals(label)) return arr[i];
        }
        throw new IllegalArgumentException(label);
    }

    /**
     * Returns a new array on each call, so changing it does not affect later callers.
     */
    public static ContentType2[] copyValues()
    {
        return values().clone();
    }

}
