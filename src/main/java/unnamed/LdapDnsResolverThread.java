/*
 * Daemon thread that looks up the service names for a domain, resolves each one with a 4000
 * argument, and probes every address through the resolver. Services that return no addresses are
 * skipped. Everything stops at the first failed probe or as soon as the resolver's aborted flag
 * is seen.
 */
package unnamed;

class LdapDnsResolverThread extends Thread {
	final AdPrinterResolver resolver;
	private final String domainName;

	LdapDnsResolverThread(AdPrinterResolver resolver, String domainName) {
		super("LDAPDNSResolver");
		this.resolver = resolver;
		this.domainName = domainName;
		setDaemon(true);
	}

	@Override
	public void run() {
		String[] ldapServices = DnsResolver.ldapNamesForDomain(domainName);
		for (String service : ldapServices) {
			if (resolver.aborted) {
				break;
			}
			String[] addresses = DnsResolver.lookupHostAddresses(service, 4000);
			if (resolver.aborted) {
				break;
			}
			if (addresses == null)
				continue;

			boolean converged = true;
			for (String string : addresses) {
				if (resolver.aborted || !resolver.onHostResolved(domainName, string)) {
					converged = false;
					break;
				}
			}
			if (!converged) {
				break;
			}
		}
	}
}
