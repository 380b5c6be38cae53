/*
 * Walks the ifType column of the interfaces table on one host or on the local network; the
 * InterfaceTypeFilter that receives the answers stores each interface's MAC address in
 * MacAddressCache.
 */
package unnamed;

import java.io.IOException;

public class InterfaceTypeQuery extends SnmpClient {

	public InterfaceTypeQuery(final String verbose) {
		super(verbose);
	}

	/**
	 * Walks the ifType column of the interfaces table. The local walk never retries, while a
	 * remote walk does.
	 */
	private final void walkIfTypeTable(final String remoteHost, final int timeout, final boolean retry)
			throws IOException {
		// walks the ifType column of the interfaces table
		super.walk(new InterfaceTypeFilter(this), remoteHost, ".1.3.6.1.2.1.2.2.1.3", -95, timeout, retry);
	}

	public final void walkLocalIfTypes(final int timeout) throws IOException {
		this.walkIfTypeTable(NetworkFacade.getHostName(), timeout, false);
	}

	public final void walkIfTypes(final String remoteHost, final int timeout) throws IOException {
		this.walkIfTypeTable(remoteHost, timeout, true);
	}
}
