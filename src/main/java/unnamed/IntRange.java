/*
 * Holds a start and end integer, both set only by the constructor.
 */
package unnamed;

public class IntRange
{
	private int start;
	private int end;
	
	IntRange(int start, int end)
	{
		this.start = start;
		this.end = end;
	}
}
