/*
 * Process-wide map giving each server entry one property store. forKey creates and registers a
 * store on first request, and holds a lock so concurrent callers get the same store.
 */
package unnamed;

import java.util.HashMap;

public class ObjectRegistry2 {
	public static final PropertyStore forKey(ServerEntry key) {
		synchronized (registry) {
			PropertyStore result;

			if (registry.containsKey(key))
				result = (PropertyStore)registry.get(key);
			else {
				result = new PropertyStore();
				registry.put(key,result);
			}

			return result;
		}
	}

	private static final HashMap registry = new HashMap();
}
