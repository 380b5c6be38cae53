/*
 * Keeps a two-way, time-stamped cache between host names and MAC addresses, held in static state
 * shared across the process. putAddress stores one TimedEntry in both a name-keyed map and an
 * address-keyed map, with lower-cased keys, and first removes older entries that would break the
 * one-to-one pairing. Lookups read these maps and, while a MacSearchThread is searching, poll it
 * in 100 ms joins until the entry appears. lookupAddress starts such a search when needed, while
 * lookupAddressRetrying probes the host directly instead. Each map is guarded by its own lock, and
 * starting and flushing searches are synchronized on the class.
 */
package unnamed;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Hashtable;

public class MacAddressCache
{
    //~ Static fields/initializers -------------------------------------------------------------------------------------

    public static long entryLifetime = 1000 * 60 * 30;
    /**
     * Maps a lower-cased host name to its TimedEntry; the same entry object is also stored in
     * nameByAddress under its MAC address.
     */
    private static final Hashtable addressByName = new Hashtable();
    private static final Hashtable nameByAddress = new Hashtable();
    /**
     * Latest search thread; startSearch replaces it and flushCache clears it, both synchronized on
     * the class.
     */
    private static MacSearchThread macSearchThread;

    //~ Static methods -------------------------------------------------------------------------------------------------

    public static final synchronized void startSearch()
    {
        // A new thread starts only when none exists or the last one has stopped searching.
        if ( (macSearchThread == null) || !macSearchThread.searching )
        {
            Logger2.debug("Starting MAC address search.");
            macSearchThread = new MacSearchThread();
            macSearchThread.start();
        }
    }

    /**
     * Looks the argument up as a host name; the expiry is the entry's start time plus
     * entryLifetime (1000 * 60 * 30 = 1,800,000 ms, thirty minutes), or -1 when there is no entry.
     * The argument must not be null, because it is lower-cased.
     */
    public static final long getExpiry(String address)
    {
        TimedEntry entry = findByName(address);
        if ( entry!=null )
        {
            return entry.startTime + entryLifetime;
        }

        return -1;
    }

    /**
     * Milliseconds since the entry for the host name was stored, or -1 when there is none.
     */
    public static final long getAge(String hostName)
    {
        TimedEntry entry = findByName(hostName);
        return (entry!=null)?entry.elapsedMillis():-1;
    }

    /**
     * With no search running, the first lookup returns null at once; after startSearch, the second
     * lookup waits while the new search runs.
     */
    public static final String lookupAddress(String hostName)
    {
        String address = lookup(hostName, false);
        if ( address==null )
        {
            startSearch();
            address = lookup(hostName, false);
        }
        return address;
    }

    /**
     * Unlike lookupAddress, this starts no search; it probes the host over the domain from
     * NetworkFacade and returns null when there is no domain or every round fails.
     */
    public static final String lookupAddressRetrying(String hostName)
    {
        String address = lookup(hostName, false);
        if ( address==null )
        {
            try
            {
                String domainName = NetworkFacade.getDomainName();
                int pollTimeout = StoppableWorker.randomInRange(400, 600);
                if ( domainName!=null )
                {
                    InterfaceTypeQuery validator = new InterfaceTypeQuery(domainName);
                    UdpProbe poller = new UdpProbe(domainName);

                    // Probe the host up to three times, doubling the timeout each round
                    int startLoop = 3;
                    while ((startLoop-- >0) && (address==null))
                    {
                        validator.walkIfTypes(hostName, pollTimeout);
                        address = lookup(hostName, false);
                        if ( address==null )
                        {
                            poller.probe(hostName, pollTimeout);
                        }

                        // With a first timeout of 500 ms, the rounds use 500, 1000 and 2000 ms;
                        // the loop ends early once a round's lookup finds an address.
                        pollTimeout<<=1;
                    }
                }
            }
            catch (UnknownHostException e)
            {
                Logger2.logException(e);
            }
            catch (IOException e)
            {
                Logger2.logException(e);
            }
        }
        return address;
    }

    /**
     * The argument is looked up as a host name; its entry leaves both maps, and an unknown name
     * changes nothing.
     */
    public static final void evict(String address)
    {
        TimedEntry entry = findByName(address);
        removeEntry(entry);
    }

    private static final TimedEntry findByAddress(String address)
    {
        TimedEntry found = null;
        // Holding the map's lock keeps containsKey and get consistent with each other.
        synchronized (nameByAddress)
        {
            if ( nameByAddress.containsKey(address.toLowerCase()) )
            {
                found = (TimedEntry)nameByAddress.get(address.toLowerCase());
            }
        }
        return found;
    }

    private static final TimedEntry findByName(String address)
    {
        TimedEntry found = null;

        synchronized (addressByName)
        {
            if ( addressByName.containsKey(address.toLowerCase()) )
            {
                found = (TimedEntry)addressByName.get(address.toLowerCase());
            }
        }

        return found;
    }

    /**
     * A null entry is ignored; otherwise the entry is removed from nameByAddress by its tag (the
     * MAC) and from addressByName by its key (the host name).
     */
    private static final void removeEntry(TimedEntry entry)
    {
        if ( entry!=null )
        {
            if ( Logger2.isDebugEnabled() )
            {
                Logger2.debug("Removing entry " + entry.key + ", " + entry.tag);
            }
            synchronized (nameByAddress)
            {
                nameByAddress.remove(entry.tag);
            }
            synchronized (addressByName)
            {
                addressByName.remove(entry.key);
            }
        }
    }

    /**
     * isAddress picks the map: a lookup by MAC returns the entry's key (host name), and a lookup
     * by host name returns its tag (MAC). A null key returns null.
     */
    private static final String lookup(String mapKey, boolean isAddress)
    {
        TimedEntry found = null;

        if ( mapKey!=null )
        {
            // Keys are lower-cased before lookup, matching the lower-cased keys that putAddress
            // stores.
            String loweredKey = mapKey.toLowerCase();

            found = isAddress?findByAddress(loweredKey):findByName(loweredKey);
            // A stale entry is only logged here; the wait below runs only while nothing was found,
            // so a stale entry's value is still returned.
            if ( (found==null) || found.isExpired() )
            {
                if ( Logger2.isDebugEnabled() )
                {
                    if ( found==null )
                    {
                        Logger2.debug("No cache entry for " + loweredKey);
                    }
                    else
                    {
                        Logger2.debug("Stale cache entry for " + loweredKey);
                    }
                }

                // Wait for a running search to fill in the entry
                while ((found==null) && (MacAddressCache.macSearchThread!=null) && MacAddressCache.macSearchThread.searching)
                {
                    try
                    {
                        // Copied to a local because startSearch or flushCache can replace or null
                        // the field between the loop check and the join.
                        MacSearchThread searcher = macSearchThread;
                        if ( searcher!=null )
                        {
                            // Waits at most 100 ms per round and then rechecks the map, so an
                            // entry stored mid-search ends the wait before the thread finishes.
                            searcher.join(100);
                            found = isAddress?findByAddress(loweredKey):findByName(loweredKey);
                        }
                    }
                    catch (InterruptedException e)
                    {
                        Logger2.logException(e);
                        // Restores the interrupt flag and stops waiting, so the method returns
                        // null unless an entry was already found.
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        }
        return (found!=null)?(isAddress?found.key:found.tag):null;
    }

    /**
     * Because this is synchronized on the class, startSearch cannot start a new thread while this
     * method waits, with no time limit, for the current search to end before both maps are
     * cleared.
     */
    public static final synchronized void flushCache()
    {
        if ( (macSearchThread!=null) && macSearchThread.searching )
        {
            try
            {
                macSearchThread.join();
            }
            catch (InterruptedException e)
            {
                Logger2.logException(e);
            }
            macSearchThread = null;
        }

        synchronized (nameByAddress)
        {
            nameByAddress.clear();
        }
        synchronized (addressByName)
        {
            addressByName.clear();
        }
    }

    /**
     * Keeps one entry per host and per MAC. For example, with hostA cached as m1,
     * putAddress("hostA", "m2") finds the old entry by name, sees that m1 differs, and removes it
     * from both maps; otherwise m1 would still point to hostA. A null host or address leaves the
     * cache unchanged.
     */
    public static final void putAddress(String hostName, String macAddress)
    {
        if ( (hostName!=null) && (macAddress!=null) )
        {
            if ( Logger2.isDebugEnabled() )
            {
                Logger2.debug("Updating MAC address for " + hostName + " to " + macAddress);
            }
            // The host name and MAC address are lower-cased for both the stored entry and the map
            // keys.
            hostName = hostName.toLowerCase();
            macAddress = macAddress.toLowerCase();
            TimedEntry newEntry = new TimedEntry(hostName, macAddress);

            TimedEntry old = findByName(hostName);
            if ( (old!=null) && (old.tag.compareToIgnoreCase(macAddress)!=0) )
            {
                removeEntry(old);
            }
            old = findByAddress(macAddress);
            if ( (old!=null) && (old.key.compareToIgnoreCase(hostName)!=0) )
            {
                removeEntry(old);
            }
            synchronized (addressByName)
            {
                addressByName.put(hostName, newEntry);
            }
            synchronized (nameByAddress)
            {
                nameByAddress.put(macAddress, newEntry);
            }
        }
    }

}  // end class MacAddressCache
