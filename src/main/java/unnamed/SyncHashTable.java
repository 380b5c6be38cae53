/*
 * Implements a synchronized hash map, usable both as a Map and as a Dictionary, that chains
 * entries in buckets of a power-of-two table and rejects null values. Each public operation locks
 * the instance, hashes the key with the bit-spreading hash, and masks it with the table length
 * minus one to pick a bucket. put grows the table by doubling once the size passes three quarters
 * of the capacity, while constructors, clone and deserialization size the table first and then
 * fill it through insert. The entry, key and value views are created lazily and cached per
 * instance, and modCount changes only when entries are added or removed.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SyncHashTable extends Dictionary implements Serializable,
		Cloneable, Map {

	private static final long serialVersionUID = 1421746759512286392L;

	/**
	 * A length of two keeps index masking valid (hash & 1) for lookups on an empty map; the
	 * constructors pair it with threshold -1 so the first put grows to a private table before
	 * anything is stored.
	 */
	private static final Map.Entry[] EMPTY_TABLE = new HashEntry[2];

	// Fields written by writeObject through putFields()
	private static final ObjectStreamField[] serialPersistentFields = {
			new ObjectStreamField("threshold", Integer.TYPE),
			new ObjectStreamField("loadFactor", Float.TYPE), };

	private transient Set keySetView;
	private transient Set entrySetView;
	private transient Collection valuesView;
	/**
	 * Bumped by put of a new key, by remove, by a successful removeEntry and by a clear that
	 * removes entries; replacing a value leaves it unchanged.
	 */
	transient int modCount;
	transient int size;
	transient HashEntry[] table;
	/**
	 * Entry count above which the next put doubles the table; -1 while the shared empty table is
	 * in use.
	 */
	private transient int threshold;

	public SyncHashTable() {
		table = (HashEntry[]) EMPTY_TABLE;
		threshold = -1;
	}

	/**
	 * Requests below 4 become 4, larger ones round up to a power of two capped at 2^30; for
	 * example 10 gives a table of 16 with threshold 12, and a negative request throws.
	 */
	public SyncHashTable(int capacity) {
		if (capacity < 0)
			throw new IllegalArgumentException((new StringBuilder()).append(
					"Capacity: ").append(capacity).toString());
		if (capacity == 0) {
			table = (HashEntry[]) EMPTY_TABLE;
			threshold = -1;
		} else {
			allocateTable(capacity < 4 ? 4 : capacity <= 0x40000000 ? tableSizeFor(capacity)
					: 0x40000000);
		}
	}

	/**
	 * Sizes for one and a half times the map's entries so the copy starts under the threshold: 100
	 * entries give 150, rounded to 256.
	 */
	public SyncHashTable(Map map) {
		this(grownCapacity(map.size()));
		putAllEntries(map);
	}

	// The threshold is three quarters of the capacity
	private HashEntry[] allocateTable(int capacity) {
		HashEntry[] newTable = table = new HashEntry[capacity];
		threshold = (capacity >> 1) + (capacity >> 2);
		return newTable;
	}

	/**
	 * Used only where the table is already sized, so it never grows the table or bumps modCount; a
	 * repeated key replaces its value without changing size. The mask binds as hash & (length -
	 * 1), since minus precedes &.
	 */
	private void insert(Object key, Object value) {
		if (value == null)
			throw new NullPointerException();
		int hash = hash(key.hashCode());
		HashEntry[] tab = table;
		int index = hash & tab.length - 1;
		for (HashEntry entry = tab[index]; entry != null; entry = entry.next)
			if (entry.hash == hash && key.equals(entry.key)) {
				entry.value = value;
				return;
			}

		tab[index] = new HashEntry(key, value, hash, tab[index]);
		size++;
	}

	/**
	 * True only when the key is present and its value equals the given one; a null key throws from
	 * hashCode.
	 */
	final synchronized boolean containsEntry(Object key, Object value) {
		int hash = hash(key.hashCode());
		HashEntry tab[] = table;
		for (HashEntry entry = tab[(tab.length - 1) & hash]; entry != null; entry = entry.next)
			if (entry.hash == hash && entry.key.equals(key))
				return entry.value.equals(value);

		return false;
	}

	private void putAllEntries(Map map) {
		Entry entry;
		for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); insert(
				entry.getKey(), entry.getValue()))
			entry = (Entry) iterator.next();

	}

	/**
	 * Unlinks the entry only when both key and value match; the search stops at the first key
	 * match even if its value differs.
	 */
	final synchronized boolean removeEntry(Object key, Object value) {
		boolean removed = false;
		int hash = hash(key.hashCode());
		HashEntry tab[] = table;
		int index = hash & tab.length - 1;
		HashEntry entry = tab[index];
		HashEntry previous = null;
		for (; entry != null; entry = entry.next) {
			if (entry.hash == hash && entry.key.equals(key)) {
				if (entry.value.equals(value)) {
					if (previous == null)
						tab[index] = entry.next;
					else
						previous.next = entry.next;
					modCount++;
					size--;
					removed = true;
				}
				break;
			}
			previous = entry;
		}

		return removed;
	}

	/**
	 * Aims for one and a half times the incoming count, capped at 2^30: count 10 gives
	 * tableSizeFor(15) = 16. From a table of 8 that is exactly double, so doubleTable splits
	 * buckets; from a table of 4 a new 16-slot table is allocated and every entry is relinked by
	 * hash & 15, pushed onto the bucket head so chain order reverses.
	 */
	private void ensureCapacity(int count) {
		int newCapacity = tableSizeFor(count <= 1073741824 - (count >> 1) ? count + (count >> 1)
				: 1073741824);
		HashEntry oldTable[] = table;
		int oldCapacity = oldTable.length;
		if (newCapacity > oldCapacity) {
			// The overridable hook runs before any growth, as it does in put.
			rehash();
			if (newCapacity == oldCapacity << 1)
				doubleTable();
			else {
				HashEntry newTable[] = allocateTable(newCapacity);
				if (size != 0) {
					int mask = newCapacity - 1;
					for (int j = 0; j < oldCapacity; j++) {
						for (HashEntry entry = oldTable[j]; entry != null;) {
							HashEntry next = entry.next;
							int index = entry.hash & mask;
							HashEntry head = newTable[index];
							newTable[index] = entry;
							entry.next = head;
							entry = next;
						}

					}

				}
			}
		}
	}

	/**
	 * Multiplies by 1.5; if either of the top two bits is set the result is too large (or has
	 * overflowed) and is capped at 2^30.
	 */
	private static int grownCapacity(int count) {
		int grown = count + (count >> 1);
		return (0xc0000000 & grown) != 0 ? 0x40000000 : grown;
	}

	/**
	 * Mixes high bits into the low ones so that masking with a small table length still depends on
	 * the whole hashCode; get and containsKey repeat these same steps inline.
	 */
	private static int hash(int h) {
		h ^= h >>> 20 ^ h >>> 12;
		return h ^ h >>> 4 ^ h >>> 7;
	}

	/**
	 * Smears the highest set bit of n - 1 into every lower bit and adds one, giving the smallest
	 * power of two not below n: 150 becomes 149, then 255, then 256. An input of 0 returns 0.
	 */
	private static int tableSizeFor(int n) {
		n--;
		n |= n >>> 1;
		n |= n >>> 2;
		n |= n >>> 4;
		n |= n >>> 8;
		n |= n >>> 16;
		return n + 1;
	}

	// Doubles the table; each bucket is split by the hash bit that becomes significant
	private HashEntry[] doubleTable() {
		HashEntry oldTable[] = table;
		int oldCapacity = oldTable.length;
		// At the 2^30 cap the table stays as it is and chains simply grow longer.
		if (oldCapacity == 0x40000000)
			return oldTable;
		HashEntry newTable[] = allocateTable(oldCapacity << 1);
		if (size == 0)
			return newTable;
		for (int j = 0; j < oldCapacity; j++) {
			HashEntry entry = oldTable[j];
			if (entry != null) {
				// Entries from bucket j can land only in j or j + oldCapacity, chosen by this one
				// hash bit. Example with oldCapacity 4 and a chain of hashes 1, 5, 9: 1 goes to
				// slot 1, 5 starts slot 5, 9 is linked back after 1, and 5's next is cut, giving
				// 1→9 and 5 with the original order kept.
				int highBit = entry.hash & oldCapacity;
				newTable[j | highBit] = entry;
				HashEntry broken = null;
				for (HashEntry next = entry.next; next != null;) {
					int nextHighBit = next.hash & oldCapacity;
					if (nextHighBit != highBit) {
						if (broken == null)
							newTable[j | nextHighBit] = next;
						else
							broken.next = next;
						// broken records the last node of the run just ended, so the next switch
						// back to that run's slot links onto it.
						broken = entry;
						highBit = nextHighBit;
					}
					entry = next;
					next = next.next;
				}

				// Cuts the last moved run from whatever followed it in the old chain.
				if (broken != null)
					broken.next = null;
			}
		}

		return newTable;
	}

	/**
	 * Reads what writeObject wrote in the same order. allocateTable recomputes threshold from the
	 * stored capacity, so the threshold and load factor fields read first do not decide sizing.
	 */
	private void readObject(ObjectInputStream in)
			throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		int capacity = in.readInt();
		if (capacity < 0)
			throw new InvalidObjectException((new StringBuilder()).append(
					"Capacity: ").append(capacity).toString());
		allocateTable(capacity < 4 ? 4 : capacity <= 0x40000000 ? tableSizeFor(capacity) : 0x40000000);
		int count = in.readInt();
		if (count < 0)
			throw new InvalidObjectException((new StringBuilder()).append(
					"Size: ").append(count).toString());
		for (int k = 0; k < count; k++)
			insert(in.readObject(), in
					.readObject());

	}

	private synchronized void writeObject(ObjectOutputStream out)
			throws IOException {
		java.io.ObjectOutputStream.PutField putField = out
				.putFields();
		// The threshold and load factor are written as the fields declared in
		// serialPersistentFields; the live threshold is not used for this.
		putField.put("threshold", (int) ((float) table.length * 0.75F));
		putField.put("loadFactor", 0.75F);
		out.writeFields();
		// Capacity, then size, then alternating key and value objects; readObject depends on
		// exactly this order.
		out.writeInt(table.length);
		out.writeInt(size);
		Entry entry;
		for (Iterator iterator = entrySet().iterator(); iterator.hasNext(); out
				.writeObject(entry.getValue())) {
			entry = (Entry) iterator.next();
			out.writeObject(entry.getKey());
		}

	}

	public synchronized void clear() {
		// An empty map is left untouched, so clear on a map with no entries neither writes to the
		// table nor bumps modCount.
		if (size != 0) {
			Arrays.fill(table, null);
			modCount++;
			size = 0;
		}
	}

	public synchronized Object clone() {
		SyncHashTable copy;
		try {
			copy = (SyncHashTable) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
		// super.clone copies the field references, so the copy gets its own table of the same
		// length, a zero size and no cached views (those hold the original), then re-inserts every
		// entry.
		copy.allocateTable(table.length);
		copy.size = 0;
		copy.keySetView = null;
		copy.entrySetView = null;
		copy.valuesView = null;
		copy.putAllEntries(this);
		return copy;
	}

	public boolean contains(Object value) {
		return containsValue(value);
	}

	public synchronized boolean containsKey(Object key) {
		int h = key.hashCode();
		h ^= h >>> 20 ^ h >>> 12;
		h ^= h >>> 7 ^ h >>> 4;
		HashEntry tab[] = table;
		for (HashEntry entry = tab[h & tab.length - 1]; entry != null; entry = entry.next) {
			Object entryKey = entry.key;
			if (entryKey == key || entry.hash == h && entryKey.equals(key))
				return true;
		}

		return false;
	}

	/**
	 * Scans every bucket; the break ends only the current chain, and the outer loop keeps going. A
	 * null value throws.
	 */
	public synchronized boolean containsValue(Object value) {
		if (value == null)
			throw new NullPointerException();
		boolean found = false;
		HashEntry tab[] = table;
		int length = tab.length;
		for (int j = 0; j < length; j++) {
			HashEntry entry = tab[j];
			while (entry != null) {
				if (value.equals(entry.value)) {
					found = true;
					break;
				}
				entry = entry.next;
			}
		}

		return found;
	}

	public synchronized Enumeration elements() {
		return new ValueEnumerator(this);
	}

	public synchronized Set entrySet() {
		Object set = entrySetView;
		if (set == null)
			set = entrySetView = new MapEntrySet(this);
		return ((Set) (set));
	}

	/**
	 * Equal to any Map with an equal entry set, whatever its class.
	 */
	public synchronized boolean equals(Object other) {
		return (other instanceof Map)
				&& entrySet().equals(((Map) other).entrySet());
	}

	public synchronized Object get(Object key) {
		int h = key.hashCode();
		h ^= h >>> 20 ^ h >>> 12;
		h ^= h >>> 7 ^ h >>> 4;
		HashEntry tab[] = table;
		// A key identical to the stored one matches before hash or equals is checked.
		for (HashEntry entry = tab[h & tab.length - 1]; entry != null; entry = entry.next) {
			Object entryKey = entry.key;
			if (entryKey == key || entry.hash == h && entryKey.equals(key))
				return entry.value;
		}

		return null;
	}

	public synchronized int hashCode() {
		int result = 0;
		for (Iterator iterator = entrySet().iterator(); iterator.hasNext();) {
			Entry entry = (Entry) iterator.next();
			Object key = entry.getKey();
			Object value = entry.getValue();
			// Entries whose key or value is this map itself are skipped, which keeps a
			// self-containing map from recursing forever; each counted entry adds keyHash XOR
			// valueHash.
			if (key != this && value != this) {
				int keyHash = key != null ? key.hashCode() : 0;
				int valueHash = value != null ? value.hashCode() : 0;
				result += keyHash ^ valueHash;
			}
		}

		return result;
	}

	public synchronized boolean isEmpty() {
		return size == 0;
	}

	public synchronized Set keySet() {
		Object set = keySetView;
		if (set == null)
			set = keySetView = new MapKeySet(this);
		return ((Set) (set));
	}

	public synchronized Enumeration keys() {
		return new KeyEnumeration(this);
	}

	/**
	 * Replacing an existing key's value returns the old value and changes neither size nor
	 * modCount; a new key returns null.
	 */
	public synchronized Object put(Object key, Object value) {
		if (value == null)
			throw new NullPointerException();
		int hash = hash(key.hashCode());
		HashEntry tab[] = table;
		int index = hash & tab.length - 1;
		HashEntry head = tab[index];
		for (HashEntry entry = head; entry != null; entry = entry.next)
			if (entry.hash == hash && entry.key.equals(key)) {
				Object oldValue = entry.value;
				entry.value = value;
				return oldValue;
			}

		modCount++;
		// Compares the size before the increment: with capacity 16 and threshold 12 the table
		// doubles when a new key is added to 13 existing ones. On the shared empty table, 0 > -1
		// forces growth to 4 first.
		if (size++ > threshold) {
			rehash();
			tab = doubleTable();
			// The bucket index is recomputed because the mask changed with the table length.
			index = hash & tab.length - 1;
			head = tab[index];
		}
		tab[index] = new HashEntry(key, value, hash, head);
		return null;
	}

	public synchronized void putAll(Map map) {
		// Presizes the table once for the incoming count, so the puts that follow seldom need to
		// double it.
		ensureCapacity(map.size());
		Entry entry;
		for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); put(
				entry.getKey(), entry.getValue()))
			entry = (Entry) iterator.next();

	}

	/**
	 * Empty hook that subclasses may override; it runs just before the table grows.
	 */
	protected void rehash() {
	}

	public synchronized Object remove(Object key) {
		Object oldValue = null;
		int hash = hash(key.hashCode());
		HashEntry tab[] = table;
		int index = hash & tab.length - 1;
		HashEntry entry = tab[index];
		HashEntry previous = null;
		for (; entry != null; entry = entry.next) {
			// Removes only the first matching entry and returns its value, or null when the key is
			// absent.
			if (entry.hash == hash && entry.key.equals(key)) {
				if (previous == null)
					tab[index] = entry.next;
				else
					previous.next = entry.next;
				modCount++;
				size--;
				oldValue = entry.value;
				break;
			}
			previous = entry;
		}

		return oldValue;
	}

	public synchronized int size() {
		return size;
	}

	public synchronized String toString() {
		// Prints as {a=1, b=2}; a key or value that is this map prints "(this Map)" instead of
		// recursing.
		StringBuilder builder = new StringBuilder(size * 15);
		builder.append('{');
		for (Iterator iterator = entrySet().iterator(); iterator.hasNext();) {
			Entry entry = (Entry) iterator.next();
			Object item = entry.getKey();
			builder.append(item != this ? item.toString()
					: "(this Map)");
			builder.append('=');
			item = entry.getValue();
			builder.append(item != this ? item.toString()
					: "(this Map)");
			if (iterator.hasNext())
				builder.append(", ");
		}

		builder.append('}');
		return builder.toString();
	}

	public synchronized Collection values() {
		Object collection = valuesView;
		if (collection == null)
			collection = valuesView = new MapValuesView(this);
		return ((Collection) (collection));
	}

}
