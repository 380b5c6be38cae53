/*
 * Iterates a CharKeyedMap through HashIterator's traversal, returning only the key of each entry that
 * nextEntry advances to.
 */
package unnamed;

import java.util.Iterator;

final class KeyIterator extends HashIterator implements Iterator {
	final CharKeyedMap map;

	KeyIterator(CharKeyedMap map) {
		super(map);
		this.map = map;
	}

	/** @see java.util.Iterator#next() */
	@Override
	public Object next() {
		return nextEntry().key;
	}
}
