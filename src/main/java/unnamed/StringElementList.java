/*
 * Builds a sequence of DocumentSource items from plain strings, or forwards a bare int straight to
 * the SequenceOfElement constructor.
 */
package unnamed;

public class StringElementList extends SequenceOfElement {

	public StringElementList(int handler) {
		super(handler);
	}

	public StringElementList(String[] texts) {
		// The array length, or 0 for a null array, goes to the super constructor; each string is
		// then wrapped in array order, null entries included.
		super(texts == null ? 0 : texts.length);
		if (texts != null) {
			for (int i = 0; i < texts.length; ++i) {
				addElement(new DocumentSource(texts[i]));
			}
		}
	}
}
