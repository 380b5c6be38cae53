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
		// A null store gives a memory-only cache. Loading finishes before the map is used by other
		// methods.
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
		// Null keys are ignored by both put and remove.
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
			// Stored values must be TripleValueRecord instances, or this cast throws
			// ClassCastException.
			return (map.containsKey (key)) ? (TripleValueRecord) map.get (key) : null;
		}
	}

	public final TripleValueRecord remove (String key)
	{
		TripleValueRecord value = null;
		if (key == null)
		{
			return value;
		}
		synchronized (map)
		{
			value = (TripleValueRecord) map.remove (key);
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
