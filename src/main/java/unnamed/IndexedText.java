/*
 * Plain holder pairing a text string with an index and a size.
 */
package unnamed;

class IndexedText {
	int index;
	int size;
	String text;

	public IndexedText(int pIndex, int pSize, String pText) {
		index = pIndex;
		size = pSize;
		text  = pText;
	}
}
