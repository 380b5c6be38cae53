/*
 * The search task of the Windows network browser: a NetBIOS search finds the hosts, each host's
 * names are looked up off the UI thread and listed, the screen asks each host for its list, and the
 * credentials that reach a host are kept in the app's model under its address.
 */
package unnamed;

import android.os.Bundle;
import java.util.TreeSet;

public class CredentialsLoader extends BaseSearchTask implements ResultListener2 {

	private final SectionIndexAdapter2 items;
	private final TreeSet<BrowserItem> found = new TreeSet<BrowserItem>();
	private NetBiosSearchManager scanner;

	public CredentialsLoader(BrowserCredentialsFragment host) {
		super(host, 30000L);
		items = new SectionIndexAdapter2(host.getActivity());
		adapter = items;
	}

	@Override
	public void handle(NetHost host) {
		loadCredentials(host);
		new Thread(new NameLookupTask(this, host, host.getContext()), "NameLookup").start();
		// The screen asks the located browser for its list (DomainListFragment: the domains).
		BrowserCredentialsFragment fragment = (BrowserCredentialsFragment) getHost();
		if (fragment != null) {
			fragment.showCredentialsPrompt(host);
		}
	}

	/** Lists the name, once; called from any thread. */
	public final void load(String name, EventArg context) {
		enqueue(new NetBiosName(name), context);
	}

	public final void enqueue(final NetBiosName name, EventArg context) {
		post(new Runnable() {
			@Override
			public void run() {
				// Items are ordered and told apart by name alone.
				if (!found.add(new BrowserItem(name, null))) {
					return;
				}
				items.setItems(found);
				BrowserFragmentBase fragment = host;
				if (fragment != null) {
					fragment.notifyChanged();
				}
			}
		});
	}

	public final void cacheCredentials(NetHost host, EventArg context) {
		register(host.getAddress(), context);
	}

	/** Gives the host the credentials kept for its address, if any. */
	public final void loadCredentials(NetHost host) {
		EventArg context = getSetting(host.getAddress());
		if (context != null) {
			host.setContext(context);
		}
	}

	@Override
	protected boolean canStartSearch() {
		BrowserCredentialsFragment fragment = (BrowserCredentialsFragment) host;
		if (scanner == null && fragment != null) {
			scanner = fragment.createAdapter(this);
		}
		if (scanner == null) {
			return false;
		}
		scanner.lockMulticast();
		return true;
	}

	@Override
	protected void onSearchStopped() {
		if (scanner != null) {
			scanner.unlockAsync();
		}
	}

	@Override
	protected void onSearchCleanup() {
		scanner = null;
	}

	@Override
	protected void onSearchCompleted() {
		state = 2;
	}

	@Override
	protected void restoreState(Bundle state) {
		BrowserCredentialsFragment fragment = (BrowserCredentialsFragment) host;
		if (fragment != null) {
			fragment.restoreState(state);
		}
	}
}
