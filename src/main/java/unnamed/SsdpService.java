/*
 * Runs a DnsResponder tied to this resolver, registered under the name "SSDP". It starts the
 * responder with the inherited printer name and quiet flag, and a failed start is only logged.
 */
package unnamed;

import java.io.IOException;

public class SsdpService extends PrinterResolverBase {
	private final DnsResponder ssdpServer;
	public SsdpService(final ServiceHost host, final SynchronizedStringMap properties) {
		super(host, "SSDP", properties);
		ssdpServer = new DnsResponder(this);
	}
	@Override
	public final synchronized void onStart() {
		Log.logDebug("Starting SSDP");
		try {
			ssdpServer.start(printerName, quiet);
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
