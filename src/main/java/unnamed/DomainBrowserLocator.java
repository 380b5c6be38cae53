/*
 * Thread that looks for the master browser of a domain (NetBIOS name type 0x1B) and, when one
 * answers, adds the domain to the list of the screen whose enumeration found it.
 */
package unnamed;

import java.util.Collection;

class DomainBrowserLocator extends Thread {
	private final MediaEventListener listener;
	private final byte[] name;

	DomainBrowserLocator(MediaEventListener listener, byte[] name) {
		super("DomainBrowserLocator");
		this.listener = listener;
		this.name = name;
	}

	@Override
	public void run() {
		NetBiosName domain = new NetBiosName(this.name);
		Collection found = NetBiosLookup.loadEntriesDefault(new NetBiosName(domain, 27), 2000L, 3);
		CredentialsLoader loader = this.listener.owner.getListState();
		if (found != null && !found.isEmpty() && loader != null) {
			loader.enqueue(domain, null);
		}
	}
}
