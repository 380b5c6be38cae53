/*
 * Holds a PieceIterator with mutable parse state; a new cursor starts open with mark at -1.
 */
package unnamed;

class ParseCursor {
	final PieceIterator reader;

	boolean closed;

	int mark;

	int depth;

	int start;

	int position;

	boolean finished;

	ParseCursor(PieceIterator reader)

	{
		this.reader = reader;
		closed = false;
		mark = -1;
	}
}
