package unnamed;

import java.io.IOException;

/**
 * Turns lookup failures into a logged null result.
 */
final class ExceptionSafeSplitter implements NameResolver {

	@Override
    public String[] resolve(final String procname, final String protocol, final int port) {
		try {
			return DnsResolver.lookupHost(procname, protocol, port);
		} catch (IOException e) {
			Logger2.logException(e);
		}
		return null;
	}

}
