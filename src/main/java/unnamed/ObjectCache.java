/*
 * Keeps string-keyed values in a HashMap filled from the store, when one is given, at
 * construction. put, get and remove lock the map; clearCache empties the map and then the store,
 * and flush writes the map to the store.
 */
package unnamed;

import java.util.HashMap;

/**
 * Thread-safe object cache, optionally loaded from and saved to a CacheStore.
 */
public class ObjectCache
{
	private final CacheStore store;
	private final HashMap map;

	public ObjectCache (CacheStore store)
	{
		this.store = store;
		map = new HashMap ();
		if (this.store != null)
		{
			this.store.load (map);
		}
	}

	public final void clearCache ()
	{
		synchronized (map)
		{
			map.clear();
		}
		if (store != null)
		{
			store.clear ();
		}
	}

	public final void put (String key, EventArg value)
	{
		// Null keys are ignored here and in remove, while get passes null on to the map.
		if (key == null)
		{
			return;
		}
		synchronized (map)
		{
			{
				map.put (key, value);
			}
		}
	}

	public final EventArg get (String key)
	{
		synchronized (map)
		{
			// Stored values are the SignedBlobRecord credentials that the screens keep.
			return (map.containsKey (key)) ? (SignedBlobRecord) map.get (key) : null;
		}
	}

	public final SignedBlobRecord remove (String key)
	{
		SignedBlobRecord value = null;
		if (key == null)
		{
			return value;
		}
		synchronized (map)
		{
			value = (SignedBlobRecord) map.remove (key);
		}

		return value;
	}

	public void flush ()
	{
		if (store != null)
		{
			store.save (map);
		}
	}
}
