/*
 * Discovery service named "SNMP" whose start and stop hooks start and stop a trap handler created
 * with this service.
 */
package unnamed;

import java.io.IOException;

public class SnmpService extends AbstractPrinterResolver {

	private final SnmpDiscoverer trapHandler = new SnmpDiscoverer(this);

	public SnmpService(PeerDiscovery host, ConcurrentKeyRegistry started) {
		super(host, "SNMP", started);
	}

	@Override
	protected void onStart() {
		Log.logDebug("Starting SNMP");
		try {
			trapHandler.discover(name, verbose);
		} catch (IOException ex) {
			// A failed start is logged rather than rethrown, so onStart returns normally.
			Log.logThrowable(ex);
		}
	}

	@Override
	protected void onStop() {
		Log.logDebug("Stopping SNMP");
		trapHandler.stop();
	}
}
