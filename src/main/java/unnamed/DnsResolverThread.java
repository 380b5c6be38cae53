/*
 * Daemon thread that resolves each LDAP host name derived from domain and checks every address
 * with owner.matches, testing owner.cancelled between steps.
 */
package unnamed;

class DnsResolverThread extends Thread {
	final LdapPrinterResolver owner;
	private final String domain;

	DnsResolverThread(LdapPrinterResolver machine, String domain) {
		super("LDAPDNSResolver");
		owner = machine;
		this.domain = domain;
		setDaemon(true);
	}

	@Override
	public void run() {
		for (String tmpLdapNameFromDomain : DnsResolver.ldapNamesForDomain(domain)) {
			if (owner.cancelled) {
				break;
			}

			String[] tmpHostAddresses = DnsResolver.lookupHostAddresses(tmpLdapNameFromDomain, 4000);

			if (owner.cancelled) {
				break;
			}

			if (tmpHostAddresses != null) {
				boolean all = true;

				for (String tmpDomain : tmpHostAddresses) {
					if ((owner.cancelled) || (!owner.matches(domain, tmpDomain))) {
						all = false;
						break;
					}

				}
				// One failed match or a cancellation ends the thread; otherwise the next name is
				// tried.
				if (!all) {
					return;
				}
			}
		}
	}
}
