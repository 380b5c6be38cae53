package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * Background thread that tracks discovered servers and the services they
 * report.
 */
public class ServerListThread extends Thread implements ChangeListener5 {
	/**
	 * Host name.
	 */
	private static String hostName;
	/**
	 * Product name.
	 */
	private static String productName;
	/**
	 * printf-style string format used when a server's services are
	 * unavailable.
	 */
	private static String unavailableFormat;
	/**
	 * printf-style string format used to report a version conflict.
	 */
	private static String versionFormat;
	/**
	 * Service discoverer that reports servers to this listener.
	 */
	private ServiceDiscoverer discoverer;
	/**
	 * Names of the servers already reported.
	 */ 
	private ArrayList subscribed;
	/**
	 * Flag to indicate that this instance is still running.
	 */
	protected boolean running;
	/**
	 * Services reported so far.
	 */
	private ArrayList entries;
	/**
	 * Callback that receives the service list whenever it changes.
	 */ 
	private ResultCallback2 listener;

	/**
	 * Creates a running thread that reports the services of the servers that the discoverer finds.
	 * 
	 * @param discoverer the service discoverer that reports servers.
	 * @param listener the callback that receives the service list.
	 */
	public ServerListThread(ServiceDiscoverer discoverer, ResultCallback2 listener) {
		this.discoverer = discoverer;
		this.listener = listener;
		this.subscribed = new ArrayList();
		this.entries = new ArrayList();
		this.running = true;
	}

	/**
	 * Sets the names and message formats used for the service entries.
	 * 
	 * @param localHost the host name.
	 * @param product the product name.
	 * @param unavailable the format string used when services are unavailable.
	 * @param version the format string used when a version conflict is
	 * detected.
	 */
	public static final void configure(String localHost, String product,
			String unavailable, String version) {
		hostName = localHost;
		productName = product;
		unavailableFormat = unavailable;
		versionFormat = version;
	}

	/**
	 * Adds or removes the service entries of the given server and notifies
	 * the listener when the list changed.
	 * 
	 * @param server the server name.
	 * @param iterator the lookup data of the server.
	 * @param add true to add or replace entries, false to remove them.
	 */
	private final void updateServer(String server, LookupCache iterator,
			boolean add) {
		StringBuffer buffer = new StringBuffer();
		Vector services = new Vector();
		
		boolean error = false;
		// The extended version is used only when it is at least 11; otherwise the plain version is
		// used.
		int version = iterator.getVersionEx();
		if (version < 11){
			version = iterator.getVersion();
		}
		// Version 0 means no services. Versions from 1 to 10, or above 1024, produce a single
		// version-conflict entry instead of a service list.
		if (version == 0) {
			services.add(String.format(unavailableFormat, hostName));
			error = true;
		} else if (version < 11){
			services.add(String.format(versionFormat, hostName));
			error = true;
		} else if(version > 1024) {
			services.add(String.format(versionFormat, productName));
			error = true;
		}
		if (!error) {
			StringBuffer reason = null;
			reason = new StringBuffer();
			// When decoding produces output but no reason text, the services are treated as
			// unavailable.
			if (iterator.decodeValue(buffer, reason).length() > 0 && reason.length() == 0) {
				services.add(String.format(unavailableFormat, hostName));
				error = true;
			} else {
				services = iterator.splitList(reason);
			}
		}

		boolean updated = false;
		synchronized (entries) {
			Iterator t = services.iterator();
			while (t.hasNext()) {
				String service = (String) t.next();
				if (add) {
					int size = entries.size();

					ServiceInfo info = new ServiceInfo(iterator, server,
							buffer.toString(), service, error);
					// if we have a match, replace the entry in entries
					boolean match = false;
					// Only the first match is replaced, and a replacement does not set updated, so
					// the listener is not called for it.
					for (int i = 0; i < size; i++) {
						ServiceInfo entry = (ServiceInfo) entries.get(i);
						if (server.equalsIgnoreCase(entry.getServerName())
								&& (error
										|| service.equalsIgnoreCase(entry
												.getServiceName()))) {
							entries.set(i, info);
							match = true;
							break;
						}
					}
					if (!match) {
						entries.add(info);
						updated = true;
					}
				} else { // We need to remove this entry.
					boolean removed;
					// Removal restarts the scan after each delete so that index shifts are safe,
					// and repeats until no entry of the server is left.
					do {
						removed = false;
						int size = entries.size();
						for (int i = 0; i < size; i++) {
							ServiceInfo entry = (ServiceInfo) entries.get(i);
							if (server.equalsIgnoreCase(entry.getServerName())) {
								entries.remove(i);
								removed = true;
								updated = true;
								break;
							}
						}
					} while (removed);
				}
			}
		}
		// Entries are copied outside the lock, and the listener is only told while the thread is
		// still running.
		if (running && updated) {
			ServiceInfo[] results = new ServiceInfo[entries.size()];
			results = (ServiceInfo[]) entries.toArray(results);
			listener.onResults(results);
		}
	}

	/**
	 * Processes a newly reported server.
	 * 
	 * @param provider identifies the server.
	 * @param iterator the lookup data of the server.
	 */
	@Override
	public final void notifyAdded(String provider, LookupCache iterator,
			boolean flag) {
		// A server is processed at most once until it is removed.
		if (!subscribed.contains(provider)) {
			subscribed.add(provider);
			updateServer(provider, iterator, true);
		}
	}

	/**
	 * Processes a server that is no longer reported.
	 * 
	 * @param provider identifies the server.
	 * @param iterator the lookup data of the server.
	 */
	@Override
	public final void notifyRemoved(String provider, LookupCache iterator,
			boolean flag) {
		if (subscribed.contains(provider)) {
			subscribed.remove(provider);
			updateServer(provider, iterator, false);
		}
	}

	/**
	 * Runs the discoverer and waits until this thread is woken up.
	 */
	@Override
	public final void run() {
		try {
			synchronized (this) {
				// When running is false at start, the discoverer is never started but is still
				// stopped in finally.
				if (running) {
					discoverer.start();
					discoverer.addListener(this);
					try {
						// Waits until another thread calls notify on this object; an interrupt
						// also ends the wait.
						wait();// forever
					} catch (InterruptedException eaten) {
					}
				}
			}
		} catch (Throwable error) {
			Logger2.logException(error);
			// null signals a failure
			listener.onResults(null);
		} finally {
			discoverer.removeListener(this);
			discoverer.stop();
		}
		// Cleared under the entries lock, which is the same lock updateServer holds when it
		// changes the list.
		synchronized (entries) {
			running = false;
		}
	}

}
