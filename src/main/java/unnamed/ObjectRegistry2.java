package unnamed;

import java.util.HashMap;

public class ObjectRegistry2 {
	/**
	 * Returns one shared map per key, creating it on first use; the lock keeps concurrent callers
	 * from creating two maps for one key.
	 */
	public static final PropertyMap forKey(ServerEntry key) {
		synchronized (registry) {
			PropertyMap result;

			if (registry.containsKey(key))
				result = (PropertyMap)registry.get(key);
			else {
				result = new PropertyMap();
				registry.put(key,result);
			}

			return result;
		}
	}

	private static final HashMap registry = new HashMap();
}
