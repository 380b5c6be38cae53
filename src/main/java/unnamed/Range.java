/*
 * An immutable pair of long bounds, start and end, stored without any check.
 */
package unnamed;

public class Range {
	public final long start;
	public final long end;

	public Range( long start, long end ) {
		this.start = start;
		this.end = end;
	}
}
