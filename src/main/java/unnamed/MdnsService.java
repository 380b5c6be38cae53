/*
 * Wraps an MdnsPrinterDiscovery bound to this service and starts or stops it through the synchronized
 * onStart and onStop hooks, logging each transition and any IOException.
 */
package unnamed;

import java.io.IOException;

public class MdnsService extends AbstractPrinterResolver {
	/**
	 * Created once per instance with this service and reused by both hooks.
	 */
	private final MdnsPrinterDiscovery discovery = new MdnsPrinterDiscovery(this);

	public MdnsService(PeerDiscovery host, ConcurrentKeyRegistry map) {
		super(host, "mDNS", map);
	}

	@Override
	public synchronized final void onStart() {
		Log.logDebug("Starting mDNS");
		try {
			// start() does not declare IOException; this keeps the handler legal
			if (false) {
				throw (IOException) null;
			}
			discovery.startQuery(name, verbose);
		} catch (IOException e) {
			Log.logThrowable(e);
		}
	}

	@Override
	public synchronized final void onStop() {
		Log.logDebug("Stopping mDNS");
		discovery.stop();
	}
}
