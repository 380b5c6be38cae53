/*
 * Iterates over a copy of a list taken at construction. It yields an element only if the live list
 * still contains it when the element is reached. The live list can therefore change during
 * iteration without this iterator failing.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public class FilteredIterator implements Iterator
{
    
    public FilteredIterator(LocationTracker locationTracker, LinkedList filter)
    {
        this.owner = locationTracker;
        this.filter = filter;
        // Elements added to the live list after construction are never visited. Duplicates in the
        // copy are each yielded while still present.
        this.source = new LinkedList(filter).iterator();
        this.pending = null;
    }

    // Advances over a snapshot, skipping entries no longer present in the live list
    @Override
    public boolean hasNext()
    {
        // The element found is held in pending, so calling hasNext again does not skip past it.
        boolean result = this.pending != null;

        while (!result && source.hasNext())
        {

            Object key = source.next();

            // contains scans the live list each time, so a full pass costs about n times n
            // comparisons.
            if (filter.contains(key))
            {
                result = true;
                this.pending = key;
                break;
            }
        }

        return result;
    }

    @Override
    public Object next()
    {
        Object result = null;
        // When the iterator is exhausted this returns null rather than throwing
        // NoSuchElementException.
        if (hasNext())
        {
            try
            {
                result = this.pending;
            } finally
            {
                // Clearing pending lets the next hasNext call move on to the following element.
                this.pending = null;
            }
        }
        return result;
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException();
    }
    final LocationTracker owner;
    private final LinkedList filter;
    private final Iterator source;
    private Object pending;
}
