/*
 * A live key view of a CharKeyedMap: every query and change goes straight to the backing map, so
 * edits made through either one show in the other.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

final class CacheKeySet extends AbstractSet {
	final CharKeyedMap	backingMap;

	CacheKeySet(CharKeyedMap map) {
		super();
		backingMap = map;
	}

	@Override
	public void clear() {
		backingMap.clear();
	}

	@Override
	public boolean contains(Object object) {
		return backingMap.containsKey(object);
	}

	@Override
	public boolean isEmpty() {
		return backingMap.size == 0;
	}

	@Override
	public Iterator iterator() {
		return backingMap.keyIterator();
	}

	@Override
	public boolean remove(Object object) {
		// The result comes from comparing the map's size before and after the removal, so an
		// absent key returns false and leaves the map unchanged.
		int originalSize = backingMap.size;
		backingMap.remove(object);
		return (backingMap.size != originalSize);
	}

	@Override
	public int size() {
		return backingMap.size;
	}

}
