/*
 * Resolves integer or name keys to Android string resources. fillInts stores, for each table id, a
 * flat array of key and resource-id pairs that lookup and lookupIndexed scan. lookupKey reads a
 * nested name-to-id map instead, and every lookup returns null when no mapping is found.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public class ResourceStringLookup implements StringLookup
{
	private final HashMap idToIntArrays = new HashMap();
	private final HashMap nameToIdMap = new HashMap();
	private final Context resources;

	public ResourceStringLookup(Context context)
	{
		this.resources = context;
	}
	
	private int findIdMapping(int id, int c)
	{
		if (!idToIntArrays.containsKey(id))
		{
			return -1; 
		}
		int[] arr = (int[])idToIntArrays.get(id);
		// Checks keys at even slots only: for {10, 501, 20, 502}, key 20 misses at slot 0 and
		// returns 502 from slot 3.
		for (int i = 0; i < arr.length; i+= 2)
		{
			if (arr[i] == c)
				return arr[i + 1];
		}
		return -1;
	}
	
	private int findNamedId(int id, String c)
	{
		if (nameToIdMap.containsKey(id))
		{
			HashMap map = (HashMap)nameToIdMap.get(id);
			if (map.containsKey(c))
			{
				return (Integer)map.get(c);
			}
		}
		return -1;
	}
	
	@Override
	public String lookup(int id, int v)
	{
		int a = findIdMapping(id, v);
		return a >= 0 ? resources.getString(a) : null;
	}

	@Override
	public void fillInts(int id, int[] strings)
	{
		// The array is stored as given and replaces any earlier one for that id.
		if (strings == null || strings.length % 2 != 0)
			throw new IllegalArgumentException("Argument length must be multiple of 2.");
		idToIntArrays.put(id, strings);
	}

	@Override
	public String lookupKey(int id, String name)
	{
		int a = findNamedId(id, name);
		return a >= 0 ? resources.getString(a) : null;
	}

	@Override
	public String lookupIndexed(int id, int v, String s2)
	{
		int a = findIdMapping(id, v);
		// Passes s2 as the single format argument of the resource string.
		return a >= 0 ? resources.getString(a, s2) : null;
	}
}
