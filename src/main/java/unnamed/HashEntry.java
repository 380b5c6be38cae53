/*
 * Map entry node for a chained hash table: next links entries in the same chain, and hash holds a
 * value given at construction. equals and hashCode combine key and value, and setValue rejects
 * null.
 */
package unnamed;

import java.util.Map;

class HashEntry implements Map.Entry {

	HashEntry(Object key, Object value, int hash, HashEntry next) {
		this.key = key;
		this.value = value;
		this.hash = hash;
		this.next = next;
	}

	public final boolean equals(Object o) {
		if (o instanceof Map.Entry) {
			Map.Entry e = (Map.Entry) o;
			return key.equals(e.getKey()) && value.equals(e.getValue());
		} else {
			return false;
		}
	}

	public final Object getKey() {
		return key;
	}

	public final Object getValue() {
		return value;
	}

	public final int hashCode() {
		return key.hashCode() ^ value.hashCode();
	}

	public final Object setValue(Object newValue) {
		if (newValue == null) {
			throw new NullPointerException();
		} else {
			Object oldValue = value;
			value = newValue;
			return oldValue;
		}
	}

	public final String toString() {
		return key + "=" + value;
	}

	final Object key;
	Object value;
	final int hash;
	HashEntry next;
}
