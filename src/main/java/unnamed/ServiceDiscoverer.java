/*
 * Keeps a registry of discovered services and tells registered listeners when services appear or
 * go away. start launches an SsdpSearcher search with an SsdpResponseHandler bound to this object,
 * and resolveService queues DeviceDescriptionFetcher jobs on a pool. addService and removeService
 * keep two maps in step, one keyed by upper-cased location and one by host name. stop shuts
 * everything down and reports every known service as removed. Map changes and listener calls all
 * happen under this object's lock.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServiceDiscoverer
{
    SsdpSearcher discoverer;
    ExecutorService resolverPool;
    private ExecutorService listenerPool;
    private final Set listeners;
    /**
     * Both maps hold the same HostInfo objects and must change together; the keys of
     * servicesByName are upper-cased locations.
     */
    private final Map servicesByHost;
    private final Map servicesByName;
    
    public ServiceDiscoverer() {
        this.servicesByName = new HashMap(20);
        this.servicesByHost = new HashMap(20);
        this.listeners = new HashSet(20);
    }
    
    /**
     * An empty or null host is ignored. A new service for a host that is already known replaces the
     * old entry in both maps, so each host keeps only one service.
     */
    final synchronized void addService(final String host, final String location, final LookupCache cache) {
        if (host != null && host.length() != 0) {
            // Upper-casing the location makes the later lookup in removeService case-insensitive.
            final String upperCase = location.toUpperCase();
            final HostInfo service = new HostInfo(upperCase, host, cache);
            final String hostName = service.getHostName();
            final HostInfo serviceInfo = (HostInfo)this.servicesByHost.get(hostName);
            // Replacing a host's old entry drops its old location key, but listeners receive no
            // removal notice for it.
            if (serviceInfo != null) {
                this.servicesByName.remove(serviceInfo.getLocation());
            }
            this.servicesByName.put(upperCase, service);
            this.servicesByHost.put(hostName, service);
            final Iterator<ChangeListener5> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                // Listeners get the host argument as passed, with false marking a live change.
                iterator.next().notifyAdded(host, cache, false);
            }
        }
    }
    
    /**
     * A new listener is told at once about every known service, with true, so it starts out in
     * step with the registry.
     */
    public synchronized void addListener(final ChangeListener5 changeListener2) {
        this.listeners.add(changeListener2);
        for (final HostInfo service : (Collection<HostInfo>)this.servicesByHost.values()) {
            changeListener2.notifyAdded(service.getHostName(), service.getOwner(), true);
        }
    }
    
    public synchronized void removeListener(final ChangeListener5 changeListener2) {
        this.listeners.remove(changeListener2);
    }
    
    /**
     * Empty, null or unknown locations are ignored; otherwise the entry leaves both maps and
     * listeners hear of it with false.
     */
    public final synchronized void removeService(final String location) {
        if (location != null && location.length() > 0) {
            final String upperCase = location.toUpperCase();
            final HostInfo serviceInfo = (HostInfo)this.servicesByName.get(upperCase);
            if (serviceInfo != null) {
                final String hostName = serviceInfo.getHostName();
                final LookupCache cache = serviceInfo.getOwner();
                this.servicesByName.remove(upperCase);
                this.servicesByHost.remove(hostName);
                final Iterator<ChangeListener5> iterator = this.listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().notifyRemoved(hostName, cache, false);
                }
            }
        }
    }
    
    /**
     * Does nothing until start has created the pool.
     */
    public final synchronized void resolveService(final String location) {
        final ExecutorService listenerPool = this.listenerPool;
        if (listenerPool != null) {
            listenerPool.submit(new DeviceDescriptionFetcher(this, this, location));
        }
    }
    
    /**
     * Runs stop when the object is garbage-collected, then lets the superclass finish.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            this.stop();
        }
        finally {
            super.finalize();
        }
    }
    
    /**
     * Calls stop first so a restart drops the old search, pools and services. With no domain name
     * the pools still start, but no search is sent. An IOException from the search is logged and
     * undoes the start.
     */
    public final void start() {
        this.stop();
        this.listenerPool = Executors.newFixedThreadPool(5);
        this.resolverPool = Executors.newFixedThreadPool(2);
        this.discoverer = new SsdpSearcher(null);
        final String domainName = NetworkFacade.getDomainName();
        if (domainName != null) {
            try {
                final boolean enabled = NetworkFacade.isEnabled();
                this.discoverer.sendSearch(domainName, enabled, new SsdpResponseHandler(this));
            }
            catch (IOException ex) {
                Logger2.logException(ex);
                this.stop();
            }
        }
    }
    
    /**
     * Each resource is checked for null, so stop may run before start or twice in a row.
     * shutdownNow drops queued jobs and attempts to stop running ones.
     */
    public final void stop() {
        if (this.discoverer != null) {
            this.discoverer.stop();
            NetworkFacade.refresh();
            this.discoverer = null;
        }
        if (this.listenerPool != null) {
            this.listenerPool.shutdownNow();
        }
        if (this.resolverPool != null) {
            this.resolverPool.shutdownNow();
        }
        // Every remaining service is reported as removed, with true, before both maps are cleared.
        synchronized (this) {
            for (final HostInfo next : (Collection<HostInfo>)this.servicesByHost.values()) {
                final String hostName = next.getHostName();
                final LookupCache cache = next.getOwner();
                final Iterator<ChangeListener5> iterator = this.listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().notifyRemoved(hostName, cache, true);
                }
            }
            this.servicesByName.clear();
            this.servicesByHost.clear();
        }
    }
}
