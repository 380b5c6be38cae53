/*
 * Keeps a list of discovered peers, tells registered RecordListener2 objects about each new one,
 * and stores every entry by uid in a ConcurrentKeyRegistry that is also handed to the
 * DiscoveryThread. addPeer skips listing an entry whose address is already known but still stores
 * it in the registry. A listener added later is sent every peer already known. start and stop
 * manage one DiscoveryThread at a time, and stop can also clear the peer list.
 */
package unnamed;

import java.util.Vector;

public class PeerDiscovery {
    private final Vector peers = new Vector();
    private final Vector listeners
            = new Vector();
    private final ConcurrentKeyRegistry registry =
            new ConcurrentKeyRegistry();
    private DiscoveryThread server;
    private final boolean monitoring;

    public PeerDiscovery(final boolean monitoring_) {
        this.monitoring = monitoring_;
    }

    /**
     * Linear scan that treats two entries as the same peer when their addresses are equal.
     */
    private boolean containsPeer(final ServerEntry item) {
        synchronized (this.peers) {
            boolean result = false;
            final java.util.Iterator peerIter = this.peers.iterator();
            while (!result && peerIter.hasNext()) {
                final ServerEntry entry = (ServerEntry) peerIter.next();
                result = entry.getAddress().equals(item.getAddress());
            }
            return result;
        }
    }

    public final void addListener(final RecordListener2 listener) {
        synchronized (this.peers) {
            // A listener already registered is ignored and gets no replay.
            if (!listeners.contains(listener)) {
                this.listeners.addElement(listener);
                final java.util.Iterator peerIter = this.peers.iterator();
                while (peerIter.hasNext())
                    listener.onRecord((ServerEntry) peerIter.next());
            }
        }
    }

    public void addPeer(final String uid, final ServerEntry entry) {
        synchronized (this.peers) {
            if (!containsPeer(entry)) {
                this.peers.addElement(entry);
                synchronized (listeners) {
                    for (final java.util.Iterator listenerIter = this.listeners.iterator();
                         listenerIter.hasNext(); ) {
                        final RecordListener2 radar =
                                (RecordListener2) listenerIter.next();
                        radar.onRecord(entry);
                    }
                }
            }
        }
        // Runs even for a duplicate address, so the registry maps the uid to the newest entry.
        synchronized (this.registry) {
            this.registry.putEntry(uid, entry);
        }
    }

    /**
     * removeAll clears only the peer list; listeners and the registry keep their contents.
     */
    public final synchronized void stop(final boolean removeAll) {
        if (this.server != null) {
            this.server.requestStop();
            this.server = null;
        }

        if (removeAll)
            synchronized (this.peers) {
                this.peers.removeAllElements();
            }
    }

    public final void removeListener(final RecordListener2 listener) {
        synchronized (this) {
            if (listeners.contains(listener))
                listeners.removeElement(listener);
        }
    }

    public final synchronized void start() {
        // Each call stops any running thread before starting a new one.
        if (this.server != null)
            this.server.requestStop();
        this.server = new DiscoveryThread(this, this.monitoring, this.registry);
        server.start();
    }

}
