/*
 * Keeps every added entry twice: in an insertion-ordered list, and in a map from the lowercased
 * name to the entries with that name. Iteration and toString follow the order in which entries
 * were added. Duplicate names are kept, and find returns the earliest entry added under that name,
 * ignoring case.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A class that maintains entries by name and that preserves the order in
 * which entries are added.
 */
public abstract class NamedEntryList
		implements ListenerCollection
{
	/**
	 * Default Constructor
	 */
	public NamedEntryList ()
	{
		mEntriesList = new LinkedList ();
		mEntriesMap = new HashMap ();
	}

	// For the interface ListenerCollection

	@Override
	public Iterator iterator ()
	{
		// The iterator is read-only, so callers cannot remove entries and leave the map out of
		// step with the list.
		return (Collections.unmodifiableList (mEntriesList).iterator ());
	}

	@Override
	public String toString ()
	{
		StringBuilder sb;
		NamedBody entry;

		sb = new StringBuilder (128);
		for (Iterator i = mEntriesList.iterator (); i.hasNext ();)
		{
			entry = (NamedBody)i.next ();
			sb.append (entry.toString ());
			// Each entry is followed by "\r\n", including the last one.
			sb.append ("\r\n");
		}

		return (sb.toString ());
	}

	/**
	 * Add an entry to the list
	 * @param entry The entry to place in a list.
	 */
	@Override
	public void add (NamedBody entry)
	{
		List list;

		// Keys are lowercased, so "Foo" and "FOO" share one list.
		list = (List)mEntriesMap.get (entry.getName ().toLowerCase ());
		if (null == list)
		{
			list = new LinkedList ();
			mEntriesMap.put (entry.getName ().toLowerCase (), list);
		}
		list.add (entry);
		mEntriesList.add (entry);
	}

	/**
	 * Find an entry with the given name
	 * @param name The name to search by
	 * @return The NamedBody with the given name if found, null if not
	 */
	@Override
	public NamedBody find (String name)
	{
		NamedBody ret;
		List list;

		ret = null;
		list = (List)mEntriesMap.get (name.toLowerCase ());
		// The first element is the earliest entry added under this name.
		if ((null != list) && (!list.isEmpty ()))
			ret = (NamedBody)list.get (0);

		return (ret);
	}

	// cached collection
	private List mEntriesList;
	private Map mEntriesMap;
}
