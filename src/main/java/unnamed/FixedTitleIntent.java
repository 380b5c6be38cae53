/*
 * Returns a title fixed at construction as the display name, and reports the delete flag as set
 * for any intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * A document source where the document name is supplied as a parameter of the
 * constructor.
 */
public class FixedTitleIntent extends UriDocumentSource
{
    /** display title for the document */
    private final String title2;

    /**
     * Creates a new FixedTitleIntent.
     * 
     * @param u uri for the document
     * @param i related intent
     * @param a context
     * @param title custom title for this document
     */
    public FixedTitleIntent(Uri u, Intent i, Context a, String title)
    {
        super(u, i, a);
        title2 = title;
    }

    /**
     * Always reports the delete flag as set.
     * 
     * @param intent intent
     * @return true
     */
    protected boolean readDeleteFlag(Intent intent)
    {
        // The intent is not examined.
        return true;
    }

    /**
     * Return the name of the document as set in the constructor.
     * @return a string
     */
    public final String getDisplayName(int version)
    {
        // The version argument is ignored, and null is returned if the constructor was given null.
        return title2;
    }

}
