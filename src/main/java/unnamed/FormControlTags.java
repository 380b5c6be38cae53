/*
 * Supplies fixed tag-name sets to ListTagSet: SELECT for selects, INPUT, TEXTAREA and SELECT for
 * form controls, and FORM, BODY and HTML for containers. Every call returns the same static array.
 */
package unnamed;

public class FormControlTags extends TreeNode3 {

	private static final String[] selectTags = {"SELECT"};

	private static final String[] formControlTags = {"INPUT", "TEXTAREA", "SELECT"};

	private static final String[] containerTags = {"FORM", "BODY", "HTML"};

	@Override
	public String[] getClassNames() {
		return selectTags;
	}

	@Override
	public String[] getRequiredAttributes() {
		return formControlTags;
	}

	@Override
	public String[] getOptionalAttributes() {
		return containerTags;
	}
}
