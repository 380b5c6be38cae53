/*
 * Discovery service named "SNMP" whose start and stop hooks start and stop a trap handler created
 * with this service.
 */
package unnamed;

import java.io.IOException;

public class SnmpService extends Discoverer {

	private final SnmpTrapHandler trapHandler = new SnmpTrapHandler(this);

	public SnmpService(ServiceHost host, SynchronizedStringMap started) {
		super(host, "SNMP", started);
	}

	@Override
	protected void onStart() {
		Log.logDebug("Starting SNMP");
		try {
			trapHandler.start(printerName, quiet);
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
