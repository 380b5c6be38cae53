/*
 * Keeps ResourceHolder items in a recency list, oldest first, and records which owners still hold
 * each one, keyed weakly by owner so that unreachable owners drop out. reserveMemory compares free
 * heap with a minimum reserve and, while it falls short, calls reclaimMemory. reclaimMemory has
 * evictItems release the oldest items no owner holds, then notifies the registered DeviceMatcher
 * cleaners when too little was released. track and untrack keep ownership, and removeAllFor drops
 * everything tied to one ColorSpace. The share of time spent inside reserveMemory sets how much
 * reclaimMemory frees.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * The MemoryManager tracks releasable resources by owner and releases
 * them when available memory runs low.
 */
public class MemoryManager {
	// Min. Available Meory.
	protected long minMemory;

	// Max. Available Meory.
	protected long maxMemory;

	// Minimum number of items released per purge.
	protected int purgeSize;

	// Maximum number of items to consider before cleaning the heap.
	protected int maxSize;

	// Singlton
	private static MemoryManager instance;

	// Current Runtime Object. (Memory Info Consumer)
	protected final Runtime runtime = Runtime.getRuntime ( );

	// Store tracked items by owner.
	protected WeakHashMap cacheByOwner;

	// Detect Idle Time Moments.
	protected long idleTime;

	// Detect Busy Time.
	protected long busyTime;

	// Hold System Time Here
	protected long lastTime;

	// Percentage of Busy Time.
	protected int busyPercent;

	// List of entries to consider, oldest first.
	protected ArrayList recentItems;

	// List for notification objects.
	protected ArrayList cleaners;

	/**
	 * Provide Simple ByWay For Subclasses...
	 */
	protected MemoryManager ( ) {
		// Default minimum of free memory.
		minMemory = 5000000;

		// The property takes a plain byte count or one with a k or m suffix. A missing value or a
		// zero or negative result keeps the 5000000-byte default. A value that fails to parse
		// throws inside readSizeProperty and is logged here, which also keeps the default.
		try {
			int sz = readSizeProperty ( "com.syveza.jpdf.core.minMemory" );
			if ( sz > 0 )
				minMemory = sz;
		}
		catch ( Throwable tx ) {
			if ( Log.isErrorEnabled ( ) ) {
				Log.logError ( "Error setting com.syveza.jpdf.core.minMemory" );
			}
		}

		maxMemory = Runtime.getRuntime ( ).maxMemory ( );

		// Let a System Property Set This!
		// By default pressure is 5 released items.
		purgeSize = SystemProperties.getIntValue ( "com.syveza.jpdf.core.purgeSize", 5 );
    // With maxSize 0, the default, track never evicts by count; a positive value caps the length
    // of the recency list.
    maxSize = SystemProperties.getIntValue ( "com.syveza.jpdf.core.maxSize", 0 );

		// Maintain cache of objects with unknown limits for now.
		cacheByOwner = new WeakHashMap ( );
		recentItems = new ArrayList ( 256 );
		cleaners = new ArrayList ( 64 );

	}

	/**
	 * Int timings.
	 */
	private void updateTimings ( long lastRelease ) {
		// busyTime grows by the time from lastRelease (the start of this reserveMemory call) to
		// now. idleTime grows by the gap between the end of the previous call and this start. The
		// first call adds no idle time because lastTime is still 0.
		long now = System.currentTimeMillis ( );

		long delta = now - lastRelease;
		if ( delta > 0 )
			busyTime += delta;

		if ( lastTime != 0 ) {
			delta = lastRelease - lastTime;
			if ( delta > 0 )
				idleTime += delta;
		}
		lastTime = now;

		long total = busyTime + idleTime;
		if ( total > 0 ) {
			// For example, 30 ms busy and 70 ms idle give busyPercent 30, which is above 15 and
			// makes reclaimMemory free 60 percent of the list.
			busyPercent = ( int ) ( ( busyTime * 100 ) / total );
		}
	}

	/**
	 * Reads a size property, allowing a k or m suffix.
	 */
	private static final int readSizeProperty ( String name ) {
		String memString = SystemProperties.getStringValue ( name );
		int amt = -1;
		if ( memString == null )
			return amt;

		int mag = 1;
		// Only one suffix is stripped: "512k" gives 512 * 1024 = 524288 and "8M" gives 8 * 1024 *
		// 1024 = 8388608; a missing property returns -1.
		char end = memString.charAt ( memString.length ( ) - 1 );
		if ( end == 'k' || end == 'K' ) {
			mag = 1024;
			memString = memString.substring ( 0, memString.length ( ) - 1 );
		}
		if ( end == 'm' || end == 'M' ) {
			mag = 1024 * 1024;
			memString = memString.substring ( 0, memString.length ( ) - 1 );
		}

		amt = mag * Integer.parseInt ( memString );
		return amt;
	}

	/**
	 * Get Instance
	 */
	public static synchronized MemoryManager getInstance ( ) {
		if ( instance == null )
			instance = new MemoryManager ( );

		return instance;
	}

	/**
	 * Main Test Driver For Memory.
	 */
	private boolean hasFreeMemory ( int size, boolean mayForceGc ) {
		// Passes when free heap minus the request stays above minMemory, counting the room the
		// heap may still grow into. For example, with free 3000000, total 60000000, maxMemory
		// 100000000, size 1000000 and minMemory 5000000, the first test fails but 3000000 +
		// 40000000 - 1000000 passes. Collection runs only when mayForceGc is set.
		long free = runtime.freeMemory ( );
		// Expected Amount.
		if ( free - size > minMemory )
			return true;

		// The heap may still grow up to maxMemory.
		long total = runtime.totalMemory ( );
		// If (total < maxMemory)
		if ( maxMemory > total ) {
			if ( free + ( maxMemory - total ) - size > minMemory )
				return true;
		}

		if ( !mayForceGc ) {
			return false;
		}

		System.gc ( );
		if ( runtime.freeMemory ( ) - size <= minMemory ) {
			System.runFinalization ( );
			System.gc ( );
			if ( runtime.freeMemory ( ) - size <= minMemory )
				return false;
		}

		return true;
	}

	/**
	 * Service For Requesters... We will then reclaim more memory...
	 */
	public boolean reserveMemory ( int size ) {
		// The first pass tests without forcing a collection, and if reclaimMemory frees nothing
		// the loop still retries once with a forced collection. From the second pass on, a failed
		// reclaim returns false, and after eleven reclaim passes false is returned as well.
		// Timings are updated on every exit.
		int iterations = 0;

		long startMoment = System.currentTimeMillis ( );
		boolean approval = false;

		while ( !hasFreeMemory ( size, iterations > 0 ) ) {
			if ( !reclaimMemory ( ) ) {
				if ( iterations > 0 ) {
					// Get Out Of Here.
					updateTimings ( startMoment );
					return approval;
				}
			}
			iterations++;
			if ( iterations > 10 ) {
				// Get Out Of Here.
				updateTimings ( startMoment );
				return approval;
			}
		}

		approval = true;
		// Get Out Of Here.
		updateTimings ( startMoment );
		return true;

	}

	/**
	 * Notify Helper... Fire off the caches so they can release their memory.
	 */
	protected synchronized boolean notifyCleaners ( boolean force ) {
		// Each non-null cleaner's hasFeature is called with 1 for a forced pass and 0 otherwise;
		// the result is true if any cleaner returned true.
		boolean releaseChange = false;
		// Force Message.
		int code = ( force ) ? 1 : 0;

		for ( int i = 0; i < cleaners.size ( ); i++ ) {
			DeviceMatcher matcher = ( DeviceMatcher ) cleaners.get ( i );
			if ( matcher == null )
				continue;

			// Fire Off Cleaner.
			releaseChange |= matcher.hasFeature ( code );
		}

		// Return Status.
		return releaseChange;
	}

	/**
	 * Adds a cleaning object to our current list of cleaners.
	 */
	public synchronized void addCleaner ( DeviceMatcher cleaner ) {
		// If the cleaner is already present, don't count it again.
		if ( !cleaners.contains ( cleaner ) )
			cleaners.add ( cleaner );
	}

	/**
	 * Records that the owner holds the resource.
	 */
	public synchronized void track ( Object owner, ResourceHolder resource ) {
		// A null owner or resource is ignored. Each owner gets a HashSet on first use, so tracking
		// the same resource twice keeps one entry.
		if ( owner == null || resource == null )
			return;

		HashSet cache = ( HashSet ) cacheByOwner.get ( owner );
		if ( cache == null ) {
			cache = new HashSet ( 256 );
			cacheByOwner.put ( owner, cache );
		}
		cache.add ( resource );

		// Remove and re-add to move it to the newest position.
		recentItems.remove ( resource );
    // Removing and then appending moves the resource to the newest end, so evictItems, which walks
    // from index 0, reaches it last.
    recentItems.add ( resource );
    
    // Check for a requirement to do some cleanup.
    if ( this.maxSize > 0 ) {
       // For example, maxSize 100, 103 items and purgeSize 5 evict max(5, 3) = 5 items; only items
       // no owner holds can go, so fewer may be released.
       int count = recentItems.size() - this.maxSize;
       if ( count > 0 )
         evictItems ( Math.max ( this.purgeSize, count ) );
    }
  }

	/**
	 * Whether any owner still holds the resource.
	 */
	protected synchronized boolean isTracked ( ResourceHolder resource ) {
		Collection c = cacheByOwner.entrySet ( );
		Iterator i = c.iterator ( );
		while ( i.hasNext ( ) ) {
			java.util.Map.Entry ent = ( java.util.Map.Entry ) i.next ( );
			HashSet ref = ( HashSet ) ent.getValue ( );
			if ( ref == null )
				continue;

			// Hit On Resource.
			if ( ref.contains ( resource ) )
				return true;
		}

		return false;
	}

	/**
	* Remove a ColorSpace from all of the tracked items.
	*/
  public synchronized void removeAllFor ( ColorSpace csToRemove ) {
	    // Items whose resource equals the ColorSpace are dropped from the recency list and from
	    // every owner's set without calling release on them. Owners left empty are removed, and so
	    // are cleaners whose handle matches or is null, and null cleaners.
	    if ( csToRemove == null ) return;

      // First We Need To Remove Matching Items!
	    for ( int i = recentItems.size() - 1; i >= 0; i-- ) {
        // The list is walked from the end so that removing index i does not shift entries not yet
        // visited.
        ResourceHolder recentItem = ( ResourceHolder ) recentItems.get ( i );

        ColorSpace itemCS = recentItem.getResource();
        if ( itemCS == null ) continue;

        if ( itemCS.equals(csToRemove) ) {
          recentItems.remove ( i );
        }
      }

      // Owners left without items.
      ArrayList emptyEntries = new ArrayList ();

      // Remove listed cache items.
      Collection c = cacheByOwner.entrySet ( );
      Iterator iterOwner = c.iterator();

      while ( iterOwner.hasNext() ) {

        java.util.Map.Entry ent = ( java.util.Map.Entry ) iterOwner.next ( );
        Object owner = ent.getKey();
        HashSet ref = ( HashSet )ent.getValue ( );
        if ( ref == null )
          continue;

        // Remove Items From Collection.
        ArrayList itemsHit = new ArrayList();

        // Matches are collected first and removed after the walk, because removing from the
        // HashSet while its iterator runs would throw ConcurrentModificationException; empty
        // owners are removed after the map walk for the same reason.
        Iterator resourceHolders = ref.iterator ( );
        while (resourceHolders.hasNext ( ) ) {
          ResourceHolder target = (ResourceHolder ) resourceHolders.next ( );
          if (target == null) continue;

          //Find target
          ColorSpace itemCS = target.getResource();
          if ( itemCS == null )
            continue;

          if ( itemCS.equals(csToRemove) )
            {
            itemsHit.add(target);
            }
        }
        //Now Remove The Items...
        int ct = itemsHit.size();
        for (int counter=0; counter< ct; counter++)
          {
          Object item = itemsHit.get( counter );
          ref.remove(item);
          }
        //Now Cleanup...
        itemsHit.clear();

        if ( ref.size() == 0 )
          {
          emptyEntries.add ( owner );
          }
        }

      // Cleanup all empty entries.
      int ct = emptyEntries.size();
      for (int counter =0; counter< ct; counter++)
        {
        Object owner = emptyEntries.get(counter);
        cacheByOwner.remove(owner);
        }

      //Reset It.
      emptyEntries.clear();

	    //Clear Cleaners.
      for ( int i = cleaners.size() - 1; i >= 0; i-- ) {
        DeviceMatcher dm = ( DeviceMatcher ) cleaners.get ( i );

        boolean matchingItem = ( dm == null );
        if ( matchingItem == false ) {
          ColorSpace dmCS = dm.getDriverHandle();
          if ( dmCS == null )
            matchingItem = true;
          else
            matchingItem = dmCS.equals ( csToRemove );
        }
        // If the Item Matches. Remove.
        if ( matchingItem )
          cleaners.remove ( i );
      }//Next Iter
	    }
	/**
	 * Removes the resource from the owner's tracked items.
	 */
	public synchronized void untrack ( Object owner, ResourceHolder resource ) {
		if ( owner == null || resource == null )
			return;

		HashSet ref = ( HashSet ) cacheByOwner.get ( owner );
		if ( ref == null ) {
			return;
		}
		// The resource stays in the recency list, so once no owner holds it evictItems may release
		// it.
		ref.remove ( resource );
		if ( ref.size ( ) == 0 ) {
			cacheByOwner.remove ( owner );
		}
	}

	/**
	 * Drops everything that the owner holds, as untrack does for each of its resources.
	 */
	public synchronized void unregister ( Object owner ) {
		if ( owner != null )
			cacheByOwner.remove ( owner );
	}

	/**
	 * Releases a share of the recent items, depending on their count and
	 * the busy percentage, and notifies the cleaners.
	 */
	protected synchronized boolean reclaimMemory ( ) {

		// Picks how many items to free from the list size and busyPercent, then evicts them. The
		// cleaners are called with force when nothing was released, and without force when fewer
		// items were released than asked. Returns true if anything was released or a cleaner
		// reported a change.
		boolean hasChange = false;

		// Limit By Count.
		int numItems = purgeSize;

		// All We Gotta Do Is Determine How Many Items To Free
		int releasable = recentItems.size ( );
		int toFree = 0;
		// Example: 120 items free 72, 60 items free 30, 30 items free 12, and 20 or fewer free
		// purgeSize, which is also the floor in every case.
		if ( busyPercent > 15 || releasable > 100 ) {
			toFree = ( releasable * 60 ) / 100;
		}
		else if ( releasable > 50 ) {
			toFree = ( releasable * 50 ) / 100;
		}
		else if ( releasable > 20 ) {
			toFree = ( releasable * 40 ) / 100;
		}

		// Just Use Min.
		if ( toFree <= numItems )
			toFree = numItems;

		// Perform Cleanup.
		int toReturn = evictItems ( toFree );

		// Call Cleaners
		if ( toReturn == 0 )
			hasChange |= notifyCleaners ( true );
		else if ( toReturn < toFree )
			hasChange |= notifyCleaners ( false );

		// Did We Call Some Release Items?
		return ( toReturn > 0 || hasChange );
	}

	// Walk Recent.
	protected int evictItems ( int toFree ) {

		// Releases up to toFree items, oldest first, and skips those an owner still holds. A
		// released item is removed at the current index, and the index stays put because the next
		// item shifts into it. With [A owned, B unowned, C unowned] and toFree 1, A is kept and
		// only B is released.
		int relased = 0;

		int cycle = 0;

		try {
			// Go from oldest to newest.
			while ( relased < toFree && cycle < recentItems.size ( ) ) {

				ResourceHolder item = ( ResourceHolder ) recentItems.get ( cycle );
				// No Owner Left...
				if ( !isTracked ( item ) ) {

					// Call Release.
					item.release ( );
					relased++;

					// Remove From List.
					recentItems.remove ( cycle );
				}
				else {
					// Else Keep Walking.
					cycle++;
				}
			}//While Loop
		}
		catch ( Exception exp ) {
			// An exception from release ends the walk, and the count released so far is returned.
			if ( Log.isErrorEnabled ( ) ) {
				Log.logMessageAndThrowable ( "Problem while reducing memory", exp );
			}

		}

		return relased;
	}//End Evict

} // End of Class
