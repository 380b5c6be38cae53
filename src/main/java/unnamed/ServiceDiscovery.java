/*
 * Keeps a registry of discovered services, indexed two ways, and tells listeners about changes.
 * registerService and unregisterService update both maps under the object's lock and notify every
 * listener, while addListener replays existing entries to a newcomer. start creates two thread
 * pools and an SsdpSearcher whose callback feeds the registry, and searchAsync queues lookups on
 * the query pool. stop shuts all of that down and reports every entry as removed before clearing
 * both maps.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServiceDiscovery {


	
	/**
	 * Keyed by the upper-cased host name passed to registerService; unregisterService looks
	 * entries up here.
	 */
	private final Map servicesByName = new HashMap(20);

	/**
	 * Keyed by each entry's own getHostName(); used to find an earlier entry for the same host and
	 * to replay entries.
	 */
	private final Map servicesByHost = new HashMap(20);

	private final Set listeners = new HashSet(20);

	SsdpSearcher	responder;

	private ExecutorService	queryExecutor;

	ExecutorService	resolveExecutor;
	
    final synchronized void registerService(String serviceName, String hostName,
                    LookupCache addressResolver) {
            // Null or empty service names are ignored, and no listener is notified.
            if (serviceName != null && serviceName.length() != 0) {
                    String location = hostName.toUpperCase();
                    HostInfo entry = new HostInfo(location, serviceName,
                                    addressResolver);

                    String entryHost = entry.getHostName();
                    // When the host already has an entry, its old location key is dropped so
                    // servicesByName keeps no stale entry for that host.
                    HostInfo oldEntry =(HostInfo) this.servicesByHost.get(entryHost);
                    if (oldEntry != null) {
                            this.servicesByName.remove(oldEntry.getLocation());
                    }

                    this.servicesByName.put(location, entry);
                    this.servicesByHost.put(entryHost, entry);
                    // notify all clients
                    Iterator it = this.listeners.iterator();
                    while (it.hasNext()) {
                            ChangeListener5 listener = (ChangeListener5) it.next();
                            // Listeners receive serviceName rather than the entry's host name,
                            // with the flag false.
                            listener.notifyAdded(serviceName,addressResolver, false);
                    }
            }
    }

	public synchronized void addListener(ChangeListener5 changeListener) {
		this.listeners.add(changeListener);

		Iterator it = this.servicesByHost.values().iterator();
		while (it.hasNext()) {
			HostInfo entry = (HostInfo) it.next();
			// Replayed entries are sent with the flag true, while live registrations in
			// registerService use false.
			changeListener.notifyAdded(entry.getHostName(),entry.getOwner(), true);
		}
	}

	public synchronized void removeListener(ChangeListener5 changeListener) {
		this.listeners.remove(changeListener);
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			stop();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Looks the entry up by the upper-cased name, removes it from both maps, then notifies every
	 * listener with the flag false; an unknown name does nothing.
	 */
	public synchronized final void unregisterService(String hostName) {
		if (hostName != null && hostName.length() > 0) {
			String key = hostName.toUpperCase();
			HostInfo entry = (HostInfo) this.servicesByName.get(key);

			if (entry != null) {
				String entryHost = entry.getHostName();
				LookupCache addr = entry.getOwner();
				this.servicesByName.remove(key);
				this.servicesByHost.remove(entryHost);

				// notify all clients
				Iterator it = this.listeners.iterator();
				while (it.hasNext()) {
					ChangeListener5 listener = (ChangeListener5) it
							.next();
					listener.notifyRemoved(entryHost,addr, false);
				}
			}
		}
	}

	public synchronized final void searchAsync(String serviceName) {
		// Does nothing before start has created the pool.
		if (this.queryExecutor != null) {
			this.queryExecutor.submit(new DeviceDescriptionFetcher(this,this,serviceName));
		}
	}

	public final void start() {
        // Calling stop first means a repeated start shuts down the earlier pools and responder and
        // clears the registry.
        stop();
        queryExecutor = Executors.newFixedThreadPool(5);
        resolveExecutor = Executors.newFixedThreadPool(2);
        responder = new SsdpSearcher(null);

        final String pcName= NetworkFacade.getDomainName();

        // Without a local name the responder is created but never started.
        if (pcName != null) {
            try {
                
                boolean responderFlag = NetworkFacade.isEnabled();

                
                responder.sendSearch(pcName, responderFlag, new ResponderCallback(this));
                
            } catch (IOException e) {
                Log.logThrowable(e);
                // A failed responder start is undone by stop, which also shuts down the pools just
                // created.
                stop();
            }
        }
}



	public final void stop() {
		if (this.responder != null) {
			this.responder.stop();
			NetworkFacade.refresh();
			this.responder = null;
		}
		if(this.queryExecutor != null) {
			this.queryExecutor.shutdownNow();
		}
		if(this.resolveExecutor != null) {
			this.resolveExecutor.shutdownNow();
		}
		// Every remaining entry is reported to every listener with the flag true before both maps
		// are cleared.
		synchronized (this) {
		Iterator it = this.servicesByHost.values().iterator();
		while (it.hasNext()) {
			HostInfo entry = (HostInfo) it.next();
			String entryHost = entry.getHostName();
			LookupCache addr = entry.getOwner();
			Iterator it2 = this.listeners.iterator();
			while (it2.hasNext()) {
				ChangeListener5 listener = (ChangeListener5) it2.next();
				listener.notifyRemoved(entryHost,addr, true);
			}
		}
		this.servicesByName.clear();
		this.servicesByHost.clear();
		}
	}

}
