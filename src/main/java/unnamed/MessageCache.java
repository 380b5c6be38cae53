package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * An in-memory cache whose entries are held by weak key references, so an
 * explicit removal is optional, yet possible.
 */
public class MessageCache
{
	private Map entries;

	protected MessageCache()
	{
		super();
		entries = new WeakHashMap(25);
	}

	/**
	 * Returns 0 when stored. An unequal entry under the same key replaces the old one, which is
	 * dropped without getting its key back.
	 */
	public synchronized int add(CacheEntry o)
	{
		if(Log.isDebugEnabled())
			Log.debug("Adding cache entry: " + o);
		// look for an equal entry already stored under the same key
		CacheEntry entry = (CacheEntry) entries.get(o.getKey());
		int result = 0;
		if(entry != null && entry.equals(o))
		{
			if(Log.isDebugEnabled())
				Log.debug("Doubled message: " + o);
			// error code for an entry that is already cached
			result = -1404;
		}
		else
		{
			// the entry gives its key to the map while cached; it gets it
			// back when removed by state
			CacheKey key = o.getKey();
			o.setKey(null);
			entries.put(key, o);
		}
		return result;
	}

	/**
	 * Unlike removeByState, the removed entry is not given its key back.
	 */
	public synchronized boolean remove(CacheKey key)
	{
		CacheEntry entry = (CacheEntry)entries.remove(key);
		return entry != null;
	}

	/**
	 * Returns only the first match, or null. WeakHashMap order is unspecified, so which of several
	 * matches comes back is not fixed.
	 */
	public synchronized CacheEntry removeByState(int state)
	{
		Iterator it = entries.keySet().iterator();
		while(it.hasNext())
		{
			CacheKey key = (CacheKey) it.next();
			CacheEntry entry = (CacheEntry) entries.get(key);
			if (entry != null)
			{
				if(entry.getState() == state)
				{
					// Removing through the iterator avoids ConcurrentModificationException.
					it.remove();
					entry.setKey(key);
					if(Log.isDebugEnabled())
						Log.debug("Removed cache entry: " + entry);
					return entry;
				}
			}
		}
		return null;
	}	
}
