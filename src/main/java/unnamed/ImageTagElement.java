package unnamed;

/**
 * Matches only the IMG tag; the returned array is shared between callers.
 */
public class ImageTagElement extends TagElementBase {

    private static final String[] tagNames = new String[] { "IMG" };
    protected String text = null;


    @Override
    public String[] getTagNames() {
        return tagNames;
    }
}
