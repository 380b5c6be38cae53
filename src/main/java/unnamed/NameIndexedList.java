/*
 * Keeps named items in insertion order while indexing them by lower-cased name. Lookups therefore
 * ignore case and return the earliest item added under a name. add updates the list and the map
 * together, and both only grow, keeping duplicates.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class NameIndexedList implements ListenerCollection
{
    /**
     * entries holds every item in add order; entriesByName maps a lower-cased name to all items
     * sharing it.
     */
    private List    entries        = new LinkedList();
    private Map     entriesByName  = new HashMap();

    /** Adds the given item to the list. */
    @Override
    public void add( final NamedBody item )
    {
        // Lower-casing uses the default locale, and find lower-cases the same way, so both sides
        // match. A null name throws NullPointerException.
        String           iName = item.getName().toLowerCase();
        List namedEntries = (List)entriesByName.get( iName );

        if( namedEntries == null )
        {
            namedEntries = new LinkedList();
            entriesByName.put( iName, namedEntries );
        }

        namedEntries.add( item );
        entries.add( item );
    }

    /** Returns an iterator for all items in the list. */
    @Override
    public Iterator iterator()
    {
        // The iterator comes from an unmodifiable view, so iterator.remove cannot take an item out
        // of the list while leaving it in the name index.
        return Collections.unmodifiableList( entries ).iterator();
    }

    /** Returns the first item with the given name, ignoring case, or null. */
    @Override
    public NamedBody find( String name )
    {
        List namedEntries = (List)entriesByName.get( name.toLowerCase() );

        // add never stores an empty list, so a hit returns the first item added under that name.
        return namedEntries == null || namedEntries.isEmpty() ? null : (NamedBody)namedEntries.get( 0 );
    }

    @Override
    public String toString()
    {
        // Each item's text is followed by CRLF, so an empty list yields an empty string.
        StringBuilder retVal = new StringBuilder( 128 );

        Iterator iterator = entries.iterator();

        while( iterator.hasNext() )
        {
            NamedBody entry = (NamedBody)iterator.next();

            retVal.append( entry.toString() );
            retVal.append( "\r\n" );
        }

        return retVal.toString();
    }
}
