/*
 * Looks for the hosts that answer a NetBIOS name, one query per name type when types are given,
 * through the name service of ServiceManager (transportFlags: bit one the name servers, bit two
 * broadcast). Each address that answers is handed once, on a thread of its own, to the listener
 * as a FileLocator. The queries are sent again at growing delays until a host answers or the
 * search stops, since UDP queries and answers may be lost.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Timer;
import java.util.Vector;

class LocatorOwner {
	private static final long[] RETRY_DELAYS = { 250L, 500L, 1000L, 2000L, 4000L };

	final AdapterSource listener;
	final Vector locatedBrowsers = new Vector();
	boolean closed = true;
	private final Vector names = new Vector();
	private final int transportFlags;
	private final BrowserLocator locator = new BrowserLocator(this);
	private final Vector lookups = new Vector();
	private Timer timer;

	LocatorOwner(AdapterSource listener, NamedItem name, int[] types, int transportFlags) {
		this.listener = listener;
		this.transportFlags = transportFlags;
		if (types == null) {
			names.add(name);
		} else {
			for (int i = 0; i < types.length; i++) {
				names.add(new NamedItem(name, types[i]));
			}
		}
	}

	/** Registers the queries and sends them off the calling thread, then again on the timer. */
	synchronized void start() {
		if (!closed) {
			return;
		}
		closed = false;
		locatedBrowsers.clear();
		for (Iterator it = names.iterator(); it.hasNext(); ) {
			IndexedCallback lookup = ServiceManager.lookup(locator, (NamedItem) it.next(), transportFlags);
			if (lookup != null) {
				lookups.add(lookup);
			}
		}
		new Thread(new Refresher2(this), "NBLocate").start();
		timer = new Timer("NBLocateRetry");
		for (int i = 0; i < RETRY_DELAYS.length; i++) {
			timer.schedule(new PeriodicTask(this), RETRY_DELAYS[i]);
		}
	}

	synchronized void stop() {
		closed = true;
		cancelRetries();
		for (Iterator it = lookups.iterator(); it.hasNext(); ) {
			ServiceManager.discard((IndexedCallback) it.next());
		}
		lookups.clear();
	}

	/** Sends the queries (again). */
	synchronized void refresh() {
		for (Iterator it = lookups.iterator(); it.hasNext(); ) {
			try {
				ServiceManager.release((IndexedCallback) it.next());
			} catch (IOException e) {
				Log.logThrowable(e);
			}
		}
	}

	void onTimerTick() {
		refresh();
	}

	/** A host answered: the resends stop, the queries stay registered for further answers. */
	void onBrowserFound() {
		cancelRetries();
	}

	private synchronized void cancelRetries() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
