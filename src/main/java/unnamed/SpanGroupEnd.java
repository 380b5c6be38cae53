/*
 * Display-list item that closes the scope a SourceHolder opened: replay draws its span in a group
 * and restores the saved canvas and matrix.
 */
package unnamed;

class SpanGroupEnd {
	final DisplayList first;
	public SpanInfo second;

	SpanGroupEnd(DisplayList first, SpanInfo second) {
		this.first = first;
		this.second = second;
	}
}
