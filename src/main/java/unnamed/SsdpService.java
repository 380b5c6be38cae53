/*
 * Runs an SsdpSearcher tied to this resolver, registered under the name "SSDP". It starts the
 * search with the inherited name and verbose flag, and a failed start is only logged.
 */
package unnamed;

import java.io.IOException;

public class SsdpService extends AbstractPrinterResolver {
	private final SsdpSearcher ssdpServer;
	public SsdpService(final PeerDiscovery host, final ConcurrentKeyRegistry properties) {
		super(host, "SSDP", properties);
		ssdpServer = new SsdpSearcher(this);
	}
	@Override
	public final synchronized void onStart() {
		Log.logDebug("Starting SSDP");
		try {
			ssdpServer.sendSearchDefault(name, verbose);
		} catch (IOException ex) {
			Log.logThrowable(ex);
		}
	}
	@Override
	public final synchronized void onStop() {
		Log.logDebug("Stopping SSDP");
		ssdpServer.stop();
	}
}
