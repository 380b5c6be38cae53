/*
 * Pairs a string with start and end int positions, all mutable.
 */
package unnamed;

/**
 * Holds a string together with two positions.
 */
class TextSpan2
{
	String	text;
	int		start;
	int		end;
	TextSpan2(final String text, final int start, final int end)
	{
		super();
		this.text = text;
		this.start = start;
		this.end = end;
	}
}
