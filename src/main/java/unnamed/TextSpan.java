/*
 * Holds a piece of text together with its start and end positions.
 */
package unnamed;

class TextSpan {

	int start;

	int end;

	String text;

	public TextSpan(int start, int end, String text)
	{
		this.start = start;
		this.end = end;
		this.text = text;
	}
}
