/*
 * Iterates the keys of a CharKeyedMap: HashIterator walks the entries, and next returns only each
 * entry's key.
 */
package unnamed;

import java.util.Iterator;

final class KeyIterator2 extends HashIterator implements Iterator {

	final CharKeyedMap map;

	KeyIterator2(CharKeyedMap map) {
		super(map);
		this.map = map;
	}

	@Override
	public Object next() {
		return nextEntry().key;
	}
}
