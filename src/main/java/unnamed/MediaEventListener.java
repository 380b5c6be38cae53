/*
 * Relays list events to the owner's CredentialsLoader. When items load, it caches credentials for
 * the host and starts one DomainBrowserLocator thread per entry with flag 0x08. When an item
 * changes, it sends a message carrying a credentials bundle. The first two handlers do nothing
 * while the owner has no loader, but onRefresh writes the task state unconditionally.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

class MediaEventListener implements DataListener2 {
	final DomainListFragment owner;
	private final NetHost host;

	MediaEventListener(DomainListFragment owner, NetHost host) {
		this.owner = owner;
		this.host = host;
	}

	@Override
	public void onItemsLoaded(ArrayList items) {
		CredentialsLoader loader = owner.getListState();
		if (loader != null) {
			EventArg context = host.getContext();
			// Credentials are cached only when the host has a context, but the locator loop below
			// runs either way.
			if (context != null) {
				loader.cacheCredentials(host, context);
			}
			// Start a locator thread for each entry that has flag 0x08 set.
			for (NetServerInfoEntry local : (ArrayList<NetServerInfoEntry>) items) {
				if (ServerFlags.hasFlag(local.getFlags(), 0x08)) {
					new DomainBrowserLocator(this, local.getNameBytes()).start();
				}
			}
		}
	}

	@Override
	public void onItemChanged(NetHost item) {
		CredentialsLoader loader = owner.getListState();
		if (loader != null) {
			BrowserCredentialsFragment child = (BrowserCredentialsFragment) loader.getHost();
			// The loader's host is cast to BrowserCredentialsFragment, so another host type would
			// fail here.
			if (child != null) {
				Bundle credentialsBundle = child.buildCredentialsBundle(item);
				// No message is sent when the child cannot build a bundle for the item.
				if (credentialsBundle != null) {
					loader.sendMessage(loader.obtainMessage(
							5133121,
							1,
							0,
							credentialsBundle));
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		// Sets the state of the owner's search task to 3.
		owner.task.state = 3;
	}
}
