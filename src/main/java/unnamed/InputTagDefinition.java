package unnamed;

/**
 * Tag definition for the &lt;INPUT&gt; tag.
 */
public class InputTagDefinition extends HtmlTag {
	/*
	 * Statics
	 */
	private static final String[] tags = new String[] { "INPUT"};
	
	@Override
    public String[] getClassNames() {
        // Returns the shared static array itself, so changes to it affect every caller.
        return tags;
    }
}
