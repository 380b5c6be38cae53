/*
 * Presenter of the Windows network browse screens (domains, servers). The screen's LocatorOwner
 * finds the browsers of the network; the screen is handed each one located, gives it the
 * credentials kept for its address and asks it for its list, whose names are listed here once
 * each, sorted. Credentials that reached a host are kept under its address and its names.
 */
package unnamed;

import android.os.Bundle;

import java.util.TreeSet;

public class BrowserHelper extends SearchHandler implements AdapterSource {
	final TreeSet items = new TreeSet();
	private LocatorOwner locator;

	public BrowserHelper(BundleProvider provider) {
		super(provider, 30000L);
		adapter = new IndexedListAdapter(provider.getActivity());
	}

	public final BundleProvider getProvider() {
		return (BundleProvider) fragment;
	}

	@Override
	public void onLocated(FileLocator found) {
		BundleProvider provider = getProvider();
		if (provider != null) {
			provider.onCredentialsRequired(found);
		}
	}

	/** Gives the host the credentials kept for its address when it has none. */
	public final void attach(FileLocator host) {
		EventArg credentials = findByName(host.getAddress());
		if (credentials != null && host.getCredentials() == null) {
			host.setCredentials(credentials);
		}
	}

	/** The credentials reached the host: they are kept under its address and, once found, its names. */
	public final void addItem(FileLocator host, EventArg credentials) {
		register(host.getAddress(), credentials);
		new Thread(new NameDispatchTask(this, host, credentials), "NameLookup").start();
	}

	public final void dispatch(String name, EventArg credentials) {
		register(name, credentials);
	}

	/** Lists the name, once; called from any thread. */
	public final void addItem(NamedItem name, EventArg credentials) {
		if (credentials != null) {
			register(name.getName(), credentials);
		}
		synchronized (items) {
			if (!items.add(new NamedResource(name, null))) {
				return;
			}
		}
		post(new OwnerNotifier(this));
	}

	@Override
	protected boolean onSearchStarted() {
		BundleProvider provider = getProvider();
		if (locator == null && provider != null) {
			locator = provider.createAdapter(this);
		}
		if (locator == null) {
			return false;
		}
		locator.start();
		return true;
	}

	@Override
	protected void onSearchStopped() {
		if (locator != null) {
			locator.stop();
		}
	}

	@Override
	protected void restoreState(Bundle state) {
		BundleProvider provider = getProvider();
		if (provider != null) {
			provider.onSavedState(state);
		}
	}
}
