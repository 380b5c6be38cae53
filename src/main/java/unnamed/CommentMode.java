/*
 * Three comment modes, each tied to a fixed label. fromLabel matches labels exactly and
 * case-sensitively, and throws IllegalArgumentException carrying the label when none match,
 * including for a null label.
 */
package unnamed;

public enum CommentMode {
   COMM_NONE("commNone"),
   COMM_INDICATOR("commIndicator"),
   COMM_IND_AND_COMMENT("commIndAndComment");
    
    private final String value;

    CommentMode(String value)
    {
        this.value = value;
    }
    
   public static CommentMode fromLabel(String label)
    {
        final CommentMode[] vals = copyValues();
        for (int i = 0; i < vals.length; i++)
        {
            if (vals[i].value.equals(label))
            {
                return vals[i];
            }
        }
        throw new java.lang.IllegalArgumentException (label);
    }

    public static CommentMode[] copyValues()
    {
        // values() already returns a new array, so the clone is a further copy that callers may
        // change freely.
        return values().clone();
    }
}
