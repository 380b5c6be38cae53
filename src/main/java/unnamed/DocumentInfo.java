/*
 * Immutable pair of start and end values, fixed at construction.
 */
package unnamed;

public class DocumentInfo {
		
	public final long start;
	public final long end;
	
	public DocumentInfo(long start, long end) {
		this.start = start;
		this.end = end;
	}
}
