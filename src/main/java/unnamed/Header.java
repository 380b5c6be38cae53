/*
 * Mutable holder for one record header's fields, bound at construction to the PptRecordReader
 * passed in.
 */
package unnamed;

class Header {
	int flags;
	int id;
	int offset;
	boolean hasTag;
	int startIndex;
	int endIndex;
	final PptRecordReader owner;

	Header(PptRecordReader reader) {
		this.owner = reader;
	}
}
