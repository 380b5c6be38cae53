/*
 * Returns three fixed arrays of HTML tag names through the getter overrides that TreeNode3
 * defines.
 */
package unnamed;

public class HtmlTagLists extends TreeNode3 {
	
	/**
	 * Each call returns the same array instance, so a caller that writes into an array changes it
	 * for everyone.
	 */
	private final static String[] text = { "TEXTAREA" };
	private final static String[] input = { "INPUT", "TEXTAREA", "SELECT",
			"OPTION" };
	private final static String[] form = { "FORM", "BODY", "HTML" };

	@Override
	public String[] getClassNames() {
		return text;
	}

	@Override
	public String[] getRequiredAttributes() {
		return input;
	}

	@Override
	public String[] getOptionalAttributes() {
		return form;
	}
}
