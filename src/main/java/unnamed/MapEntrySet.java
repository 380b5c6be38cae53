/*
 * A Set view of a SyncHashTable's entries. Single-entry operations go straight to the map's own
 * entry methods, and size, clear and hashCode are delegated to the map. Bulk operations inherited
 * from AbstractSet run while holding the map's monitor. Objects that are not Map.Entry are never
 * contained and never removed.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

final  class MapEntrySet extends AbstractSet {

	final SyncHashTable map;

	MapEntrySet(SyncHashTable aMap) {
		map = aMap;
	}

	public void clear() {
		map.clear();
	}

	public boolean contains(Object aObj) {
		if (!(aObj instanceof Map.Entry)) {
			return false;
		}
		Map.Entry anEntry = (Map.Entry) aObj;
		// Both key and value must match; a key mapped to a different value gives false.
		return map.containsEntry(anEntry.getKey(), anEntry.getValue());
	}

	public boolean containsAll(Collection aList) {
		// AbstractSet implements this by iterating; holding the map's monitor keeps the pass
		// consistent against other code that also locks the map.
		synchronized (map) {
			return super.containsAll(aList);
		}
	}

	public boolean equals(Object aObj) {
		synchronized (map) {
			return super.equals(aObj);
		}
	}

	public int hashCode() {
		// Delegates to the map's hashCode, not a sum computed over this set.
		return map.hashCode();
	}

	public Iterator iterator() {
		return new Entries(map);
	}

	// Walks the table's nodes themselves, which are its Map.Entry objects.
	private static final class Entries extends HashIterator2 implements Iterator {
		Entries(SyncHashTable map) {
			super(map);
		}

		public Object next() {
			return nextNode();
		}
	}

	public boolean remove(Object aObj) {
		if (!(aObj instanceof Map.Entry)) {
			return false;
		}
		Map.Entry anEntry = (Map.Entry) aObj;
		return map.removeEntry(anEntry.getKey(), anEntry.getValue());
	}

	public boolean removeAll(Collection aList) {
		synchronized (map) {
			return super.removeAll(aList);
		}
	}

	public boolean retainAll(Collection aList) {
		synchronized (map) {
			return super.retainAll(aList);
		}
	}

	public int size() {
		return map.size();
	}

	public Object[] toArray() {
		synchronized (map) {
			return super.toArray();
		}
	}

	public Object[] toArray(Object[] aArray) {
		synchronized (map) {
			return super.toArray(aArray);
		}
	}

	public String toString() {
		synchronized (map) {
			return super.toString();
		}
	}

}
