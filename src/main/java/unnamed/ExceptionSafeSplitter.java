/*
 * Resolves names through DnsResolver.lookupHost, logging any IOException and returning null
 * instead of throwing it.
 */
package unnamed;

import java.io.IOException;

final class ExceptionSafeSplitter implements StringArrayResolver {

	@Override
    public String[] resolveNames(final String procname, final String protocol, final int port) {
		try {
			return DnsResolver.lookupHost(procname, protocol, port);
		} catch (IOException e) {
			Logger2.logException(e);
		}
		return null;
	}

}
