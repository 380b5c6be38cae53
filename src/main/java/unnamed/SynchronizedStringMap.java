/*
 * Thin wrapper over a HashMap from names to DriverPort objects, with every access synchronised on
 * the map. putIfAbsent holds the lock across both the check and the insert, so two threads cannot
 * both insert the same key.
 */
package unnamed;

import java.util.HashMap;

public class SynchronizedStringMap {

	private final HashMap map = new HashMap();

	private final boolean contains(String s) {
		synchronized (map) {
			return map.containsKey(s);
		}
	}

	/**
	 * Returns true if the key was already present, in which case nothing is stored. The nested
	 * call to contains re-enters the same monitor, which Java allows.
	 */
	public final boolean putIfAbsent(String s, DriverPort ps) {
		synchronized (map) {
			boolean flag = contains(s);
			if (!flag)
				map.put(s, ps);
			return flag;
		}
	}

	public final void put(String s, DriverPort ps) {
		synchronized (map) {
			map.put(s, ps);
			return;
		}
	}

	/**
	 * Adds a null entry when the key is missing, so the first call for a name returns false and
	 * every later call returns true.
	 */
	public final boolean hasEntry(String s) {
		return putIfAbsent(s, null);
	}
}
