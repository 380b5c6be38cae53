/*
 * Resolves service names for a domain, resource type and port through DnsResolver; on IOException
 * it logs the error and returns null.
 */
package unnamed;

import java.io.IOException;

final class LookupLoader implements StringArrayResolver {
    LookupLoader() {}

    @Override
    public String[] resolveNames(String domain, String resourceType, int portNumber) {
        String[] resourceNames = null;
        try {
            resourceNames = DnsResolver.lookupServices(domain, resourceType, portNumber);
        } catch (IOException ex) {
            Logger2.logException(ex);
        }
        return resourceNames;
    }
}
