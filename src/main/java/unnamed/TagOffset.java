/*
 * Package-private immutable pair of a byte tag and an int offset.
 */
package unnamed;

class TagOffset {

	final byte tag;
	final int offset;
	
	TagOffset(byte tag, int offset) {
		this.tag = tag;
		this.offset = offset;
	}
}
