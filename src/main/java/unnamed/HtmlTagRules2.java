/*
 * Supplies fixed tag lists to HtmlTagSet; both getters return the shared static arrays, so
 * changing an element affects every caller.
 */
package unnamed;

public class HtmlTagRules2 extends HtmlTagSet {
	
	private static final String[] listItemTags = new String[]{ "DL"}; 
	private static final String[] rootTags = new String[]{"BODY", "HTML"};
	
	@Override
	public String[] getClassNames() {
		return listItemTags;
	}
	
	@Override
	public String[] getOptionalAttributes() {
		return rootTags;
	}

}
