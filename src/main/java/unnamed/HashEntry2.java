/*
 * One node in a bucket chain: next links to the following entry and hash holds a precomputed hash.
 * The key is fixed, while setValue replaces the value and returns the old one.
 */
package unnamed;

import java.util.Map;

/**
 * A single entry of a chained hash table.
 */
class HashEntry2 implements Map.Entry {
	Object value;

	final Object key;

	final int hash;

	HashEntry2 next;

	HashEntry2(Object key, Object value, int hash, HashEntry2 next) {
		this.key = key;
		this.value = value;
		this.hash = hash;
		this.next = next;
	}

	@Override
	public final boolean equals(Object o) {
		boolean result = false;
		if (o instanceof Map.Entry) {
			Map.Entry e = (Map.Entry)o;
			if (CharKeyedMap.equals(e.getKey(), key)
					&& CharKeyedMap.equals(e.getValue(), value)) {
				result = true;
			}
		}
		return result;
	}

	@Override
	public final Object getKey() {
		return key;
	}

	@Override
	public final Object getValue() {
		return value;
	}

	@Override
	public final int hashCode() {
		// XOR of the key and value hashes, with 0 for null, as Map.Entry requires: for example, 5
		// and 3 give 6. The stored hash field plays no part here.
		return (key == null ? 0 : key.hashCode())
				^ (value != null ? value.hashCode() : 0);
	}

	@Override
	public final Object setValue(Object value) {
		Object old = this.value;
		this.value = value;
		return old;
	}

	@Override
	public final String toString() {
		return key + "=" + value;
	}
}
