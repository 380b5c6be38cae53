/*
 * A lookup first searches the node map, and only if nothing matches does it query the name service
 * and search once more. Each search first merges the name service's current snapshot into the map.
 * Indexing an answer takes every DeviceNamesRecord, keeps its active nodes and adds the queried
 * address to each. Lookups return null rather than an empty array, and they also return null
 * without querying while the manager is stopped.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Static cache that maps each NetBIOS node to the sorted set of addresses it was seen at. The
 * nodes map is the lock for every read and write. start and stop also start and stop the
 * NetBIOS name queries of NetBiosQueries.
 */
public class NbCacheManager
{
	/**
	 * Null until start opens a socket, and null again after stop.
	 */
	private static NetBiosNameService cacheStore;
	private static boolean running;
	private static Hashtable nodes = new Hashtable();

	private static final void syncFromStore()
	{
		NetBiosNameService nbns = cacheStore;

		if (nbns != null)
		{
			synchronized (nbns) // read protect the nbns as well
			{
				// Each snapshot key is used as the address of that packet's nodes.
				for (Map.Entry entry: (Set<Map.Entry>) nbns.snapshotNames().entrySet()) {
					indexEntry((String) entry.getKey(), (NetbiosPacket) entry.getValue());
				}
			}
		}
	}

	static final void addAddressToNode(String address, NetbiosEntry nodeInfo)
	{
		synchronized (nodes) // write protect the map
		{
			TreeSet addresses;

			// A node's address set is created the first time the node is seen; the TreeSet keeps
			// addresses sorted and without duplicates, so adding an address again changes nothing.
			if (nodes.containsKey(nodeInfo))
			{
				addresses = (TreeSet)nodes.get(nodeInfo);
			}
			else
			{
				addresses = new TreeSet();
				nodes.put(nodeInfo, addresses);
			}

			// Logs only addresses that are not yet in the set.
			if (Logger2.isDebugEnabled() && !addresses.contains(address))
			{
				Logger2.debug(String.format("\tAdding address to node:\n\t\tNode: %s\n\t\tAddress: %s",
						nodeInfo.toString(), address));
			}

			addresses.add(address);
		}
	}

	private static final void indexEntry(String key, NetbiosPacket entry)
	{
		if (entry != null)
		{
			Vector names;

			for (AbstractSection r: (Collection<AbstractSection>) entry.getAnswers()) {
				// The running check is made for each record, so a stop during indexing ends the
				// adding of nodes.
				if (isRunning() && r instanceof DeviceNamesRecord) {
					names = ((DeviceNamesRecord) r).getNames();

					synchronized (nodes) // read/write protect the map
					{
						for (NetbiosEntry node : (Vector<NetbiosEntry>)names) {
							// Only nodes whose address reports active are recorded.
							if (node.getAddress().isActive()) {
								addAddressToNode(key, node);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Example: nodes A of type 0 and B of type 32 both seen at address X; type -1 adds both names,
	 * type 32 adds only B's.
	 */
	private static final boolean findNodesByType(String address, int nodeType, List result)
	{
		boolean foundNode = false;

		if (isRunning())
		{
			synchronized (nodes) // read protect the map
			{
				syncFromStore();

				for (Map.Entry entry: (Set<Map.Entry>) nodes.entrySet())
				{
					if (((TreeSet)entry.getValue()).contains(address))
					{
						NetbiosEntry key = (NetbiosEntry)entry.getKey();

						// If the type is unspecified or the exact type is
						// found, then add the associated NetBIOS name.
						if ((nodeType == -1) ||
								(key.getType() == nodeType))
						{
							result.add(key.getNetBiosName());
							foundNode = true;
						}
					}
				}
			}
		}

		return foundNode;
	}

	/**
	 * Like findNodesByType, but with no type filter, and it adds the NetbiosEntry keys themselves
	 * rather than their names.
	 */
	private static final boolean findAllNodes(String address, List result)
	{
		boolean foundNode = false;

		if (isRunning())
		{
			synchronized (nodes) // read protect the map
			{
				syncFromStore();

				for (Map.Entry entry: (Set<Map.Entry>) nodes.entrySet())
				{
					if (((TreeSet)entry.getValue()).contains(address))
					{
						result.add(entry.getKey());
						foundNode = true;
					}
				}
			}
		}

		return foundNode;
	}

	public static NetBiosName[] lookup(String address, int nodeType, long queryTimeout, int queryAttempts)
	{
		ArrayList names = new ArrayList();

		if (isRunning())
		{
			// The name service is queried only on a cache miss, so a cached hit is never refreshed
			// here.
			if (!findNodesByType(address, nodeType, names))
			{
				fetchFromStore(address, queryTimeout, queryAttempts);
				findNodesByType(address, nodeType, names); // retry after fetch
			}
		}

		return names.size() > 0 ? (NetBiosName[])names.toArray(
				new NetBiosName[names.size()]) : null;
	}

	public static NetBiosName[] lookupAny(String address, long queryTimeout, int queryAttempts)
	{
		return lookup(address, -1, queryTimeout, queryAttempts);
	}

	public static final String[] getAddresses(NetBiosName name)
	{
		TreeSet list = new TreeSet();

		if (isRunning())
		{
			synchronized (nodes) // read protect the map
			{
				syncFromStore();

				for (NetbiosEntry key : (Set<NetbiosEntry>) nodes.keySet()) {
					if (Arrays.equals(key.getNameBytes(), name.getNameBytes()) &&
							key.getType() == name.getType()) {
						// A node matches when both its name bytes and its type are equal; the
						// addresses of all matching nodes are merged and sorted in one TreeSet.
						list.addAll((Collection) nodes.get(key));
					}
				}
			}
		}

		return list.size() > 0 ? (String[])list.toArray(
				new String[list.size()]) : null;
	}

	/**
	 * Sends a query and returns at once; an IOException is logged, not thrown, and nothing is sent
	 * while stopped.
	 */
	public static final synchronized void add(String address)
	{
		try
		{
			NetBiosNameService nbns = cacheStore;

			if (isRunning() && (nbns != null))
			{
				nbns.sendNameQuery(address);
			}
		}
		catch (IOException ioe)
		{
			Logger2.logException(ioe);
		}
	}

	/**
	 * Has no running check of its own; findAllNodes and fetchFromStore each check, so when stopped
	 * it returns null.
	 */
	static NetbiosEntry[] fetchNodes(String address, long queryTimeout, int queryAttempts)
	{
		ArrayList nodeList = new ArrayList();

		if (!findAllNodes(address, nodeList))
		{
			fetchFromStore(address, queryTimeout, queryAttempts);
			findAllNodes(address, nodeList);
		}

		return nodeList.size() > 0 ? (NetbiosEntry[])nodeList.toArray(
				new NetbiosEntry[nodeList.size()]) : null;
	}

	private static final void fetchFromStore(
			String address, long queryTimeout, int queryAttempts)
	{
		NetbiosPacket entry;

		// Only a null answer leads to another attempt; an answer, an exception or a stopped
		// manager ends the loop after that pass. Example: with 3 attempts, two null answers and
		// then a packet, the third pass indexes it.
		for (int x = 0; x < queryAttempts; x++)
		{
			try
			{
				NetBiosNameService nbns = cacheStore;

				if (isRunning())
				{
					if ((entry = nbns.resolveName(address, queryTimeout)) ==
							null)
					{
						continue;
					}

					indexEntry(address, entry);
				}
			}
			catch (Exception ioe)
			{
				Logger2.logException(ioe);
			}

			break;
		}
	}

	/**
	* This method gets the running status for the cache manager.
	*/
	private static final boolean isRunning()
	{
		// running is cleared by stop, and cacheStore stays null if start could not open the
		// socket, so both are checked.
		return running && (cacheStore != null);
	}

	public static final synchronized void start()
	{
		// Clear the cached nodes.
		synchronized (nodes)
		{
			// Each start drops every node cached before it.
			nodes.clear();
		}

		// A name service is created only if none exists; a failed socket open leaves cacheStore
		// null and the manager not running, yet NetBiosQueries is still started.
		if (cacheStore == null)
		{
			NetBiosNameService nbns;

			nbns = new NetBiosNameService();

			try
			{
				nbns.openSocket(NetworkFacade.getDomainName(), false);
				cacheStore = nbns;
			}
			catch (Exception ioe)
			{
				Logger2.logException(ioe);
			}
		}

		running = cacheStore != null;
		NetBiosQueries.start();
	}

	public static final synchronized void stop()
	{
		running = false;

		NetBiosNameService nbns = cacheStore;
		// Cleared at once so that lookups stop using it; the instance is then passed to StopTask2
		// on its own thread.
		cacheStore = null;

		if (nbns != null)
		{
			new Thread(new StopTask2(nbns), "NBCacheStop").start();
		}
		NetBiosQueries.stop();
	}
}
