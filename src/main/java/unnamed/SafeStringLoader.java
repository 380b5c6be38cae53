/*
 * Resolves names for an authority through DnsResolver.lookupServices, logging any IOException and returning
 * null in that case, so callers see failure as null.
 */
package unnamed;

import java.io.IOException;

final class SafeStringLoader implements StringArrayResolver {
    @Override
    public String[] resolveNames(String uriAuthority, String format, int encoding) {
        try {
            // keeps the IOException catch below legal for the compiler
            if (false) {
                throw (IOException) null;
            }
            return DnsResolver.lookupServices(uriAuthority, format, encoding);
        } catch (IOException e) {
            Logger2.logException(e);
            return null;
        }
    }
}
