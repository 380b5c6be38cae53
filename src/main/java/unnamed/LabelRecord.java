/*
 * A tag set with the single key "LABEL", where property names and key names are the same array.
 * The label text is the tag set's value string.
 */
package unnamed;

/**
 * Tag set that holds a LABEL value.
 */
public class LabelRecord
        extends TreeNode3
{
    /**
     * Default Construction
     */
    public LabelRecord ()
    {
        // nothing extra to see here
    }

    @Override
    public String[] getClassNames ()
    {
        // Both accessors return the same static array on every call.
        return (NAMES);
    }

    @Override
    public String[] getRequiredAttributes ()
    {
        return (NAMES);
    }

    /**
     * Accessor
     * @return The label
     */
    public String getLabel ()
    {
        return (getValue());
    }

    /**
     * Describes this tag and its label.
     * @return The description
     */
    @Override
    public String toString ()
    {
        // For a value of "Main", this gives "LABEL: Main".
        return ("LABEL: " + getLabel ());
    }

    /**
     * Title String
     */
    private final static String[] NAMES =
    {
        "LABEL"
    };
}
