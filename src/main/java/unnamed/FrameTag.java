/*
 * Tag element for FRAME that reads the SRC and NAME attributes. getSource resolves SRC through
 * getType() only when that is non-null, and otherwise returns it unchanged.
 */
package unnamed;

public class FrameTag extends HtmlTag {
	private static final String[] tagNames = { "FRAME" };
	
	/**
	 * @see TagElementBase#getTagNames() 
	 */
	
    @Override
    public String[] getClassNames() {
        return tagNames;
    }

    /**
	 * Returns the SRC attribute, resolved when possible, or an empty string.
	 */

	public String getSource() {
		String s = getAttribute("SRC");

		if (s == null)
			s = "";
		else if (getType() != null)
			s = getType().resolve(s);

		return s;
	}

	public String getFrameName() {
		return getAttribute("NAME");
	}

	@Override
	public String toString() {
		// If getFrameName returns null, the text shows null in its place.
		return "FRAME TAG : Frame " + getFrameName() + " at " + getSource()
				+ "; begins at : " + getStartPosition() + "; ends at : "
				+ getEndPosition();
	}
}
