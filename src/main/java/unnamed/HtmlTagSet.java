/*
 * Supplies three fixed upper-case tag-name lists to ListTagSet: TEXTAREA as the text tag, the form
 * input tags, and FORM, BODY and HTML as container tags.
 */
package unnamed;

/**
 * Lists of HTML tag names.
 */
public class HtmlTagSet extends TreeNode3 {

	private static final String[] arrHtmlTags_TextArea = new String[] { "TEXTAREA" };
	private static final String[] arrHtmlTags_Input = new String[] { "INPUT",
			"TEXTAREA", "SELECT", "OPTION" };
	private static final String[] arrHtmlTags_Form = new String[] { "FORM",
			"BODY", "HTML" };

	@Override
	public String[] getClassNames() {
		// Returns the shared static array itself, not a copy, so changing an element affects every
		// caller.
		return arrHtmlTags_TextArea;
	}

	@Override
	public String[] getRequiredAttributes() {
		return arrHtmlTags_Input;
	}

	@Override
	public String[] getOptionalAttributes() {
		return arrHtmlTags_Form;
	}
}
